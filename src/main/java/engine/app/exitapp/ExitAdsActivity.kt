/*
 * Builds the exit screen. The app list view is hidden, the rating bar is given to a
 * FeedbackClickListener on the rate button, and the yes and no buttons either leave the whole app
 * or close only this screen. exitApp is public so that subclasses can call it from their own
 * controls.
 */
package engine.app.exitapp

import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.chatgpt.chat.ui.FeedbackClickListener
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R

/**
 * The exit screen of EXIT_TYPE 4 to 6 (ExitPageType): rate the app, leave it, or stay. Leaving
 * tells the dashboard through "Exit_Mapper_For_App".
 */
open class ExitAdsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exit)
        findViewById<View>(R.id.appList).visibility = View.GONE
        val ratingBar = findViewById<RatingBar>(R.id.ratingBar)
        findViewById<View>(R.id.rate).setOnClickListener(FeedbackClickListener(ratingBar, this, Dialog(this), 1))
        findViewById<View>(R.id.exitYes).setOnClickListener { exitApp() }
        findViewById<View>(R.id.exitNo).setOnClickListener { finish() }
    }

    fun exitApp() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(android.content.Intent("Exit_Mapper_For_App"))
        // finishAffinity finishes this activity and every activity beneath it in the task with the
        // same affinity, not just this screen.
        finishAffinity()
    }
}
