/*
 * Extends the base exit screen. After the parent's onCreate hides the app list, this class shows
 * it again with a MixedAdapter over an empty list, then opens a confirm dialog at once. The
 * dialog's Exit button calls exitApp, Not now only dismisses, and the dismiss listener is given
 * this activity.
 */
package engine.app.exitapp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.minenor.MineNorDismissListener
import app.ui.adapter.MixedAdapter
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import engine.app.server.v2.ExitAppListResponse
import feedback.FeedbackCheckedListener

/**
 * The exit screen of EXIT_TYPE 2 and 3: the ad server's app list (none can be fetched here), and a
 * dialog that asks before leaving; closing the dialog closes the screen.
 */
class ExitAdsType2Activity : ExitAdsActivity(), FeedbackCheckedListener {
    @JvmField
    var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first: it sets the content view and sets the list to GONE, which the next lines
        // undo.
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.appList).apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(this@ExitAdsType2Activity)
            adapter = MixedAdapter(ArrayList<ExitAppListResponse>(), this@ExitAdsType2Activity)
        }
        dialog = AlertDialog.Builder(this)
            .setMessage("Do you want to exit?")
            .setPositiveButton("Exit") { _, _ -> exitApp() }
            .setNegativeButton("Not now", null)
            .setOnDismissListener(MineNorDismissListener(this))
            .show()
    }
}
