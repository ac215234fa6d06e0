/*
 * Shows the text recognised from a picture and lets the user send it to the AI, edit the picture
 * or retake it. onCreateView builds the view binding by hand, reads the file path and history flag
 * from the arguments, and starts loading the picture on an IO coroutine. The ask and edit buttons
 * first go through checkFreeStatus, which combines the purchase state, a remote setting and a
 * locally stored prompt count into an (isFree, status) pair. A non-free answer leads to
 * showPremiumDialog. The lateinit fields are set only in onCreateView, so every other method must
 * run after it.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.ConfirmDialogListener
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.DismissClickListener
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.EditImageActivity
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.PremiumGetProListener
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.ResultActivity
import com.google.android.material.imageview.ShapeableImageView
import engine.app.adshandler.AdsHelper
import engine.app.fcm.GCMPreferences
import engine.app.server.v2.Slave
import databinding.ResultActivityBinding
import app.work.listener.FragmentChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.showToast

/**
 * The constructor takes a ResultActivity, so the later casts of fragmentChangeListener back to
 * ResultActivity always succeed.
 */
class ResultFragment(onFragmentChangeListener: ResultActivity) : ToastFragment() {
    @JvmField
    val fragmentChangeListener: FragmentChangeListener = onFragmentChangeListener
    lateinit var binding: ResultActivityBinding
    lateinit var connectivityManager: ConnectivityManager
    var currentBitmap: Bitmap? = null
    /**
     * Holds the locally stored prompt count that checkPromptLimit reads, and is created in
     * onCreateView from the fragment's context.
     */
    lateinit var gcmPreferences: GCMPreferences

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Picks the dialog's picture by precedence, with showRobotImage checked before
         * canContinue. Either showRobotImage true or canContinue false hides the Continue button,
         * so Continue is visible only when canContinue is true and showRobotImage is false.
         * Example: canContinue=false with showRobotImage=false shows the exhausted picture with
         * only the getPro and close buttons. continueFlag is handed unchanged to the Continue
         * listener.
         */
        @JvmStatic
        fun showPremiumDialog(
            fragment: ResultFragment,
            canContinue: Boolean,
            title: String,
            description: String,
            showRobotImage: Boolean,
            continueFlag: Boolean
        ) {
            val dialog = Dialog(fragment.requireContext(), R.style.TransparentDialog)
            dialog.setContentView(R.layout.dialog_premium_inapp)
            dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val close = dialog.findViewById<ImageView>(R.id.close)
            val continueBtn = dialog.findViewById<TextView>(R.id.continueBtn)
            val getPro = dialog.findViewById<AppCompatButton>(R.id.getPro)
            val titleView = dialog.findViewById<TextView>(R.id.title)
            val descriptionView = dialog.findViewById<TextView>(R.id.description)
            val imageView = dialog.findViewById<ImageView>(R.id.image_view)
            // The banner container is looked up as nullable, so a layout without it simply gets no
            // ad.
            val adsBanner: LinearLayout? = dialog.findViewById(R.id.adsbanner)
            titleView.text = title
            descriptionView.text = description
            adsBanner?.addView(AdsHelper.getInstance().getBannerView(fragment.activity, "RESULT_FRAG_"))
            if (showRobotImage) {
                imageView.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_robot_inapp))
                continueBtn.visibility = View.GONE
            } else if (!canContinue) {
                imageView.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_exhausted))
                continueBtn.visibility = View.GONE
            } else {
                imageView.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_ai_inapp))
            }
            continueBtn.setOnClickListener(ConfirmDialogListener(dialog, fragment, continueFlag))
            getPro.setOnClickListener(PremiumGetProListener(dialog, fragment))
            close.setOnClickListener(DismissClickListener(dialog, 6))
            dialog.setCancelable(true)
            dialog.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The layout is inflated without a parent. Each required view is then looked up, and a
        // missing one fails at once with its resource name instead of later with a bare null.
        val root = layoutInflater.inflate(R.layout.fragment_result, null, false)

        val askAi = root.findViewById<TextView>(R.id.askAi) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.askAi)))
        val askAiForHistoryItem = root.findViewById<TextView>(R.id.askAiForHistoryItem) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.askAiForHistoryItem)))
        val container = root.findViewById<LinearLayout>(R.id.container) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.container)))
        val currentImage = root.findViewById<ShapeableImageView>(R.id.currentImage) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.currentImage)))
        val editImage = root.findViewById<ImageView>(R.id.editImage) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.editImage)))
        val resultText = root.findViewById<EditText>(R.id.resultText) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.resultText)))
        val retake = root.findViewById<TextView>(R.id.retake) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.retake)))
        val tvTask = root.findViewById<TextView>(R.id.tv_task) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_task)))
        val view1 = root.findViewById<LinearLayout>(R.id.view) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.view)))
        val viewBtn = root.findViewById<ConstraintLayout>(R.id.viewBtn) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.viewBtn)))
        // The arguments are positional, so their order must match the binding constructor's
        // parameters.
        binding = ResultActivityBinding(
            root as ConstraintLayout,
            askAi,
            askAiForHistoryItem,
            container,
            currentImage,
            editImage,
            resultText,
            retake,
            tvTask,
            view1,
            viewBtn
        )

        connectivityManager = activity?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        gcmPreferences = GCMPreferences(context)
        // With no file path argument, nothing is loaded. booleanExtra is null when there are no
        // arguments at all, and it is passed on to initBlock as it is.
        val stringExtra = arguments?.getString("FOR_BUNDLE_FILEPATH")
        val booleanExtra = arguments?.getBoolean("EDIT_IMAGE_HISTORY_ITEM", false)
        // The picture is decoded off the main thread, shown, and its text recognised.
        stringExtra?.let { lifecycleScope.launch(Dispatchers.IO) { initBlock(it, booleanExtra) } }

        // Both ask buttons run the same free-status check and differ only in the callback that
        // decides what happens next.
        binding.askAi.setOnClickListener {
            checkFreeStatus(ScanFreeStatusCallback(this))
        }
        binding.askAiForHistoryItem.setOnClickListener {
            checkFreeStatus(VoiceFreeStatusCallback(this))
        }

        binding.editImage.setOnClickListener {
            // Editing opens only when the check reports free. Status 2 shows the premium dialog
            // and status 1 the quota dialog, whose Continue button is hidden because canContinue
            // is false, though it passes continueFlag true. Any other non-free answer, such as
            // (false, 0) from checkPromptLimit, matches neither branch, and the tap does nothing.
            checkFreeStatus { isFree, freeStatus ->
                if (isFree) {
                    (fragmentChangeListener as ResultActivity).chooseEditImage()
                } else {
                    when (freeStatus) {
                        2 -> {
                            showPremiumDialog(this@ResultFragment, false, "Premium Required!", "A Premium subscription is required to unlock this feature", false, false)
                        }

                        1 -> {
                            showPremiumDialog(this@ResultFragment, false, "Prompt Search Quota", "The quota for searches has been exhausted. " +
                                            "Please upgrade to Premium to remove limits" +
                                            " OR Continue with non premium.", false, true)
                        }
                    }
                }
            }
        }
        // Retake and the task label do the same thing. A history item reopens EditImageActivity
        // for a retake, while a fresh scan asks its receivers to reopen the camera through two
        // local broadcasts. In both cases this activity then finishes.
        binding.retake.setOnClickListener {
            if (arguments?.getBoolean("EDIT_IMAGE_HISTORY_ITEM", false) == true) {
                val intent = Intent(requireContext(), EditImageActivity::class.java)
                // Assigning flags replaces any existing ones before NEW_TASK is added, which
                // leaves exactly CLEAR_TOP and NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("OPEN_FOR_RETAKE", true)
                startActivity(intent)
            } else {
                LocalBroadcastManager.getInstance(requireContext()).apply {
                    sendBroadcast(Intent("INTENT_OPEN_CAMERA"))
                    sendBroadcast(Intent("IS_RESULT_PAGE_VIA_IMAGE"))
                }
            }
            requireActivity().finish()
        }

        binding.tvTask.setOnClickListener {
            if (arguments?.getBoolean("EDIT_IMAGE_HISTORY_ITEM", false) == true) {
                val intent = Intent(requireContext(), EditImageActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("OPEN_FOR_RETAKE", true)
                startActivity(intent)
            } else {
                LocalBroadcastManager.getInstance(requireContext()).apply {
                    sendBroadcast(Intent("INTENT_OPEN_CAMERA"))
                    sendBroadcast(Intent("IS_RESULT_PAGE_VIA_IMAGE"))
                }
            }
            requireActivity().finish()
        }
        return binding.root


    }

    /**
     * Any non-null active network counts as online. The literal "No Text Found!" is treated like
     * empty text, so neither is sent. Otherwise the current, possibly user-edited, text goes to
     * ResultActivity.askQuestion.
     */
    fun submitQuestion() {
            if (connectivityManager.activeNetworkInfo != null) {
                if (binding.resultText.text.toString() == "No Text Found!" || binding.resultText.text.toString() == "") {
                    requireContext().showToast("No Question Found")
                } else {
                    (fragmentChangeListener as ResultActivity).askQuestion(binding.resultText.text.toString())
                }
            } else {
                Toast.makeText(context, getString(R.string.check_internet_connections), Toast.LENGTH_SHORT).show()
            }


    }




    /**
     * Runs the same online and placeholder checks as submitQuestion. Instead of asking here, it
     * hands the text to other screens by local broadcast and closes this activity.
     */
    fun sendVoiceSearchResult() {
            if (connectivityManager.activeNetworkInfo != null) {
                if (binding.resultText.text.toString() != "No Text Found!" && binding.resultText.text.toString() != "") {
                    // The current text goes out as the RESULT_VOICE_SEARCH extra on
                    // INTENT_VOICE_SEARCH_RECEIVER, followed by IS_EDIT_IMAGE_PAGE.
                    // LocalBroadcastManager delivers these only inside this app's process.
                    LocalBroadcastManager.getInstance(requireContext())
                        .sendBroadcast(
                            Intent("INTENT_VOICE_SEARCH_RECEIVER").putExtra(
                                "RESULT_VOICE_SEARCH", binding.resultText.text.toString()
                            )
                        )
                    LocalBroadcastManager.getInstance(requireContext()).apply {
                        sendBroadcast(Intent("IS_EDIT_IMAGE_PAGE"))
                    }
                    requireActivity().finish()
                } else {
                    Toast.makeText(requireContext(), "No Question Found", Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(context, getString(R.string.check_internet_connections), Toast.LENGTH_SHORT).show()
            }
 }


    /** Continue on a history item's quota dialog asks the text in that item's conversation. */
    fun proceedConfirmed() = sendVoiceSearchResult()

    /** Continue on a scan's quota dialog asks the text in the chat. */
    fun proceedDeclined() = submitQuestion()

    /**
     * Reports through the callback as (isFree, status). Purchased users, an empty or malformed
     * setting, and flag 0 all give (true, 0). Flag 1 defers to checkPromptLimit, and any other
     * flag gives (false, 2). Examples: "0#3" gives (true, 0), "2#5" gives (false, 2), and "1#5"
     * calls checkPromptLimit(5). "x#5" and "1#a" throw on toInt and fall back to (true, 0). "1#"
     * is shorter than three characters, so it also gives (true, 0).
     */
    fun checkFreeStatus(freeStatusCallback: (Boolean, Int) -> Unit) {
        val etcValue = Slave.ETC_3

        val hasPurchased = Slave.hasPurchased(requireContext())

        if (!hasPurchased) {
            // The remote value is read as "flag#limit"
            if (etcValue.isNotEmpty() && etcValue.length >= 3 && etcValue.contains("#")) {
                // Only the first two parts are read, so anything after a second "#" is ignored.
                val freeLimitParts = etcValue.split("#")

                Log.d("TAG", "isFreeOrNot: >>> $freeLimitParts")

                try {
                    when {
                        freeLimitParts[0].toInt() == 1 -> {
                            val maxCount = freeLimitParts[1].toInt()
                            checkPromptLimit(maxCount,freeStatusCallback)
                        }

                        freeLimitParts[0].toInt() == 0 -> {
                            freeStatusCallback(true,0)
                        }

                        else -> {
                            freeStatusCallback(false,2)
                        }
                    }
                } catch (e: Exception) {
                    Log.d("ExtensionFunction", "isFreeOrNot: ${e.message}")
                    freeStatusCallback(true,0)
                }
            } else {
                Log.d("TAG", "isFreeOrNot: >> eelsse")
                freeStatusCallback(true,0)
            }
        } else {
            Log.d("TAG", "isFreeOrNot: >> eelsse")
            freeStatusCallback(true,0)
        }
    }

    /**
     * Compares the stored remaining count with the remote limit without changing it. Below the
     * limit gives (false, 1), the quota case. Equal or above gives (false, 0). Example: with limit
     * 5, a stored 3 gives (false, 1), and a stored 5 or 7 gives (false, 0). Either way isFree is
     * false, so callers must tell the cases apart by status.
     */
    fun checkPromptLimit(maxCount: Int,freeStatusCallback: (Boolean, Int) -> Unit) {

        val remainingInAppPromptLimitCount = gcmPreferences.remainingInAppPromptLimitCount

        Log.d("TAG", "isFreeOrNot: >> count store $remainingInAppPromptLimitCount ")

        if (remainingInAppPromptLimitCount < maxCount) {
            freeStatusCallback(false, 1)
        } else {
            freeStatusCallback(false,0)
        }
    }

}
