/*
 * Hosts a VoiceSearchFragment in the container and shows status text on the screen; the fragment
 * is built with this activity and with FOR_VOICE_SEARCH set to true. question is the state shared
 * across the methods: clearChat empties it and proceedAfterPrompt sends it to ResultActivity.
 * showDialogFirstTime clears the first-chat flag once the notice is accepted and hands over to
 * showNextScreen. That method reads Slave.ETC_3 and the stored prompt count, then either opens the
 * chat at once or shows a premium dialog first. A granted record-audio result restarts the
 * listener, and a refused one shows an explanation.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.chatgpt.base.DialogButtonListener
import com.example.chatgpt.base.DialogClickListener
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments.VoiceSearchFragment
import databinding.VoiceSearchActivityBinding
import engine.app.fcm.GCMPreferences
import engine.app.server.v2.Slave
import listener.ActivityContract

/**
 * Turns a spoken question into text. Done asks it in the chat, after the first-chat notice and
 * within the free-use limit of Slave.ETC_3 ("mode#limit").
 */
class VoiceSearchActivity : BaseActivity(), ActivityContract {
    @JvmField
    var binding: VoiceSearchActivityBinding? = null
    @JvmField
    var gcmPreferences: GCMPreferences? = null
    /**
     * proceedAfterPrompt sends whatever this holds at that moment, even when it is empty, as
     * ASK_QUESTION_WITH_AI.
     */
    @JvmField
    var question: String = ""

    companion object {
        @JvmField
        var requestCode = 0
        /**
         * onRequestPermissionsResult ignores every other code, so the record-audio request must
         * use this one.
         */
        @JvmField
        var recordAudioRequestCode = 1101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VoiceSearchActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        gcmPreferences = GCMPreferences(this)
        binding!!.ivBack.setOnClickListener(VoiceSearchClickListener(this, 0))
        binding!!.close.setOnClickListener(VoiceSearchClickListener(this, 1))
        binding!!.clearChat.setOnClickListener(VoiceSearchClickListener(this, 2))
        binding!!.viewDone.setOnClickListener(VoiceSearchClickListener(this, 4))
        // After recreation the fragment manager restores the fragment already in the container, so
        // a new one is added only on first creation.
        if (savedInstanceState == null) showListener()
    }

    private fun showListener() {
        val fragment = VoiceSearchFragment(this)
        fragment.arguments = Bundle().apply { putBoolean("FOR_VOICE_SEARCH", true) }
        // This uses replace, not add: each call discards the previous listener fragment, so
        // clearChat and a granted permission always leave one fresh fragment in the container.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    /** A session ended: the status goes back to the given hint; the question is set on results. */
    fun onVoiceDetected(text: String) {
        binding?.status?.text = text
    }

    fun updateStatus(status: String) {
        binding?.status?.text = status
    }

    /** Forgets the question and listens anew. */
    fun clearChat() {
        // The question and Done are reset before the new listener starts, so the old text is not
        // carried into the next session.
        question = ""
        binding?.viewDone?.visibility = View.GONE
        showListener()
    }

    /** The first-chat notice: accepting it answers true. */
    fun showDialog(callback: (Boolean) -> Unit) {
        val dialog = Dialog(this, R.style.TransparentDialog)
        dialog.setContentView(R.layout.dialog_first_time)
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<View>(R.id.accept).setOnClickListener(DialogButtonListener(callback, dialog, 4))
        dialog.findViewById<View>(R.id.cancel).setOnClickListener(DialogButtonListener(callback, dialog, 5))
        dialog.show()
    }

    fun showDialogFirstTime() = showDialog { accepted ->
        if (accepted) {
            gcmPreferences?.firstTimeChat = false
            showNextScreen()
        }
    }

    /** Asks the question, or first offers Pro when the free-use limit applies. */
    fun showNextScreen() {
        // As in the chat: mode 0 (or a value that does not parse) is free, mode 1 limits the
        // questions, any other mode offers unlimited access.
        val rule = Slave.ETC_3.split("#")
        // For "1#5" the string has three characters and two parts, so mode is 1 and limit is 5;
        // "0" or "1" alone is too short, gives a null mode and goes straight through.
        val mode = if (Slave.ETC_3.length >= 3 && rule.size > 1) rule[0].toIntOrNull() else null
        val limit = rule.getOrNull(1)?.toIntOrNull()
        if (Slave.hasPurchased(this) || mode == null || mode == 0 || (mode == 1 && limit == null)) {
            proceedAfterPrompt()
            return
        }
        // limit!! runs only when mode is 1, and in that case a null limit has already returned
        // above. With limit 5, a stored count of 3 allows continuing and a count of 5 does not; a
        // null gcmPreferences counts as 0.
        val canContinue = mode == 1 && (gcmPreferences?.remainingInAppPromptLimitCount ?: 0) < limit!!
        val dialog = Dialog(this, R.style.TransparentDialog)
        dialog.setContentView(R.layout.dialog_premium_inapp)
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<TextView>(R.id.title).setText(
            if (mode != 1) R.string.get_unlimited_access else if (canContinue) R.string.go_limitless else R.string.free_limit)
        dialog.findViewById<TextView>(R.id.description).setText(
            if (mode != 1) R.string.description_unlimited_access else if (canContinue) R.string.description_limit else R.string.description_free_limit)
        dialog.findViewById<View>(R.id.continueBtn).apply {
            visibility = if (canContinue) View.VISIBLE else View.GONE
            // Inside apply, plain this is the button, hence this@VoiceSearchActivity.
            setOnClickListener(VoiceDialogClickListener(dialog, this@VoiceSearchActivity, 0))
        }
        dialog.findViewById<View>(R.id.getPro).setOnClickListener(VoiceDialogClickListener(dialog, this, 1))
        dialog.findViewById<View>(R.id.close).setOnClickListener(DismissClickListener(dialog, 5))
        dialog.show()
    }

    /** The question goes to the chat, which answers it and keeps it as a voice conversation. */
    fun proceedAfterPrompt() {
        // finish() right after starting the chat removes this screen, so Back from the chat does
        // not return here.
        startActivity(
            Intent(this, ResultActivity::class.java)
                .putExtra("FOR_CHAT_AI", true)
                .putExtra("ASK_QUESTION_WITH_AI", question)
                .putExtra("IS_CHAT_VOICE", true)
        )
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != recordAudioRequestCode) return
        // An empty grantResults, delivered when the request is interrupted, gives null here and is
        // handled like a denial.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            showListener()
        } else {
            AlertDialog.Builder(this)
                .setMessage(R.string.permission_description)
                .setPositiveButton(R.string.allow, DialogClickListener(VoiceSearchDelegate(this, 0), 0))
                .setNeutralButton("Settings", DialogClickListener(VoiceSearchDelegate(this, 1), 0))
                .setNegativeButton(R.string.deny, DialogClickListener(VoiceSearchDelegate(this, 0), 1))
                .show()
        }
    }
}
