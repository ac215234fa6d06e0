/*
 * Chat screen that keeps one growing list of questions and replies, shows it in a RecyclerView and
 * hands a copy of it to ChatHistoryListener on pause. A tap on the go or mic button runs initChat,
 * which reads Slave.ETC_3, the purchase state and the stored prompt count, then either sends at
 * once or shows the premium dialog, whose Continue sends. sendQuestion checks the network and
 * empty input before writeAnswer, which adds the question, posts it through the repository on a
 * background coroutine and adds the reply on the UI thread. askVoiceQuestion and a question passed
 * in the arguments call writeAnswer directly. canSaveHistory is set back to true in every onStart
 * and set from the adapter's callback.
 */
package com.example.chatgpt.chat.ui

import android.app.Dialog
import androidx.viewbinding.ViewBindings
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.application.MyApplication
import com.example.chatgpt.base.BaseFragment
import com.example.chatgpt.chat.model.Message
import com.example.chatgpt.retrofit.request.ChatGptRequest
import com.example.chatgpt.viewmodel.ChatViewModel
import engine.app.adshandler.AdsHelper as AdsHandler
import engine.app.fcm.GCMPreferences
import engine.app.rest.rest_utils.RestUtils
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.Slave
import databinding.ChatFragmentBinding
import app.chat.adapter.ChatAdapter
import prefs.ChatCountPreferences as AdsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import factory.ChatViewModelFactory
import listeners.ChatActionListener
import listeners.ChatHistoryListener

/**
 * A null itemHistoryList starts an empty chat with the welcome title shown; a non-null list opens
 * with those messages.
 */
class ChatFragment(
    private val itemHistoryList: List<Message>?,
    private val isFromHistory:Boolean,
    internal val chatHistoryListener: ChatHistoryListener
) : BaseFragment(), ChatActionListener {

    /**
     * Kept after the view is destroyed: onCreateView inflates only while this is null, so a
     * recreated view gets back the same root and child views.
     */
    internal var binding: ChatFragmentBinding? = null
    private var viewModel: ChatViewModel? = null
    private var adsHelper: AdsHelper? = null

    /**
     * Questions are stored with true and replies with false; this same list object is passed to
     * every ChatAdapter built here.
     */
    internal val messages = ArrayList<Message>()
    private var askQuestion: String? = ""
    /**
     * Read in onPause; set back to true in onStart and set to the negation of the adapter
     * callback's flag.
     */
    internal var canSaveHistory = true
    internal var isFeedbackPending = false
    @JvmField
    var isDialogShowing = false

    companion object {
        /**
         * As etType with isFree false, this picks the 0 branch, the exhausted-limit dialog without
         * Continue.
         */
        private const val DEFAULT_VALUE = 0
    }

    internal lateinit var gcmPreferences: GCMPreferences
    private lateinit var voiceResultReceiver: VoiceResultReceiver
    private lateinit var connectivityManager: ConnectivityManager


    // Function to show the dialog
    private fun ChatFragment.showPremiumDialog(
        canContinue: Boolean,
        title: String,
        description: String,
        isUnlimitedAccess: Boolean
    ) {
        // A new dialog is built on every call; nothing here keeps a reference to it after it is
        // shown.
        val dialog = Dialog(requireContext(), R.style.TransparentDialog)
        dialog.setContentView(R.layout.dialog_premium_inapp)

        // Set dialog window attributes
        dialog.window?.apply {
            // Width wraps the content and height fills the window.
            setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }

        // Initialize UI components
        val mBtnCancel = dialog.findViewById<ImageView>(R.id.close)
        val mBtnContinue = dialog.findViewById<TextView>(R.id.continueBtn)
        val mBtnGetPro = dialog.findViewById<AppCompatButton>(R.id.getPro)
        val titlee = dialog.findViewById<TextView>(R.id.title)
        val descriptionn = dialog.findViewById<TextView>(R.id.description)
        val nativeLayout = dialog.findViewById<ImageView>(R.id.image_view)
        val bannerContainer = dialog.findViewById<LinearLayout>(R.id.adsbanner)


        // Set text for title and description
        titlee.text = title
        descriptionn.text = description

        // Load ad in the dialog
        bannerContainer?.addView(
            AdsHandler.getInstance().getRectangleBanner(
                activity, "CHAT_DIALOG_"
            )
        )

        // Set button visibility and image based on access type
        if (isUnlimitedAccess) {
            nativeLayout.setImageDrawable(resources.getDrawable(R.drawable.ic_robot_inapp))
            mBtnContinue.visibility = View.GONE
        } else if (!canContinue) {
            nativeLayout.setImageDrawable(resources.getDrawable(R.drawable.ic_exhausted))
            mBtnContinue.visibility = View.GONE
        } else {
            nativeLayout.setImageDrawable(resources.getDrawable(R.drawable.ic_ai_inapp))
        }

        // Set click listeners
        mBtnContinue.setOnClickListener {
            sendQuestion()
            dialog.dismiss()
        }
        mBtnGetPro.setOnClickListener(DialogClickListener(this, dialog, 1))
        mBtnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Show the dialog
        dialog.setCancelable(true)
        dialog.show()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On a recreated view the lookups are skipped and the existing binding is returned.
        if (binding == null) {
            val view = inflater.inflate(R.layout.fragment_chat, container, false)
            // Bind the required child views; the first missing one aborts with its resource name
            var id = R.id.cl_et
            run bind@{
                val clEt = ViewBindings.findChildViewById(view, R.id.cl_et) as ConstraintLayout?
                if (clEt != null) {
                    id = R.id.et_question
                    val etQuestion = ViewBindings.findChildViewById(view, R.id.et_question) as AppCompatEditText?
                    if (etQuestion != null) {
                        id = R.id.ll_go_click
                        val llGoClick = ViewBindings.findChildViewById(view, R.id.ll_go_click) as LinearLayout?
                        if (llGoClick != null) {
                            id = R.id.messageRecyclerView
                            val messageRecyclerView = ViewBindings.findChildViewById(view, R.id.messageRecyclerView) as RecyclerView?
                            if (messageRecyclerView != null) {
                                id = R.id.micSearch
                                val micSearch = ViewBindings.findChildViewById(view, R.id.micSearch) as ImageView?
                                if (micSearch != null) {
                                    id = R.id.rl_container
                                    val rlContainer = ViewBindings.findChildViewById(view, R.id.rl_container) as RelativeLayout?
                                    if (rlContainer != null) {
                                        id = R.id.titleWelcome
                                        val titleWelcome = ViewBindings.findChildViewById(view, R.id.titleWelcome) as TextView?
                                        if (titleWelcome != null) {
                                            binding = ChatFragmentBinding(
                                                view as RelativeLayout, clEt, etQuestion, llGoClick,
                                                messageRecyclerView, micSearch, rlContainer, titleWelcome
                                            )
                                            return@bind
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; a full match leaves through
                // return@bind first.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

        }
        // These are rebuilt on every onCreateView, even when the binding is reused.
        gcmPreferences = GCMPreferences(context)
        connectivityManager =
            activity?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A new receiver is registered for each view and unregistered in onDestroyView, so each
        // registration is paired with one removal.
        voiceResultReceiver = VoiceResultReceiver(this)
        activity?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                voiceResultReceiver, IntentFilter("INTENT_VOICE_SEARCH_RECEIVER")
            )
        }


        // The history is copied into messages once, so later questions and replies append to the
        // reopened conversation and a recreated view does not add it again.
        itemHistoryList?.let {
            if (messages.isEmpty()) messages.addAll(it)
            // Whenever the adapter reports true, saving is turned off until the next onStart.
            binding?.messageRecyclerView?.adapter = ChatAdapter(messages, this) {
                canSaveHistory = !it
            }

            // Initialize RecyclerView with LinearLayoutManager
            binding?.messageRecyclerView?.apply {
                layoutManager = LinearLayoutManager(context)
            }
        } ?: run {
            binding?.titleWelcome?.visibility = View.VISIBLE
        }


        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Needs the view lifecycle owner, so it runs in onDestroyView while that owner is still
        // available.
        viewModel?.responseHolder?.chatGPTResponce?.removeObservers(viewLifecycleOwner)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(voiceResultReceiver)
    }


    override fun onPause() {
        super.onPause()
        Log.d("TAG", "forSavingCheck: rrr>> before $messages and size ${messages.size}")
        // History is handed over only while saving is allowed and a network is active; with no
        // active network this pause saves nothing.
        if (canSaveHistory) {
            if (connectivityManager.activeNetworkInfo != null) {
                val messagesArrayList = ArrayList<Message>()
                // The listener gets its own list, so questions and replies appended later do not
                // change what it was given.
                messagesArrayList.addAll(messages)
                chatHistoryListener.saveHistory(messagesArrayList)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d("TAG", "forSavingCheck >>> onStart fragggg ")
        // Each return to the screen allows saving again, whatever the adapter reported before.
        canSaveHistory = true
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Made once per fragment; without a context the method returns before any click listener
        // is set.
        if (adsHelper == null) {
            val context = context ?: return
            adsHelper = AdsHelper(context)
        }
        // Both buttons go through initChat, so each tap is checked against the purchase state and
        // the prompt limit.
        binding?.llGoClick?.setOnClickListener {
            initChat()
        }
        binding?.micSearch?.setOnClickListener {
            initChat()
        }


        // Retrieve the question argument from the fragment arguments
        askQuestion = arguments?.getString("ASK_QUESTION_WITH_AI")

        // Check if the question is not null or empty
        if (!askQuestion.isNullOrEmpty()) {
            // A question passed in the arguments goes straight to writeAnswer. The screen that
            // hands it in has checked the limit; the network check and the prompt counter are
            // skipped.
            binding?.etQuestion?.setText(askQuestion)
            writeAnswer()
            // Asked once: a recreated view does not send it again.
            arguments?.remove("ASK_QUESTION_WITH_AI")

        }


    }

    /** A spoken question goes out as it is, like one passed in ASK_QUESTION_WITH_AI. */
    internal fun askVoiceQuestion(question: String) {
        binding?.etQuestion?.setText(question)
        writeAnswer()
    }

    /** The premium dialog's Continue: the question goes out. */
    fun onDialogConfirmed() = sendQuestion()

    private fun sendQuestion() {


        // The empty check compares text.toString() with ""; a field holding only spaces still
        // passes.
        if (connectivityManager.activeNetworkInfo != null) {
            if (binding?.etQuestion?.text.toString() != "") {
                writeAnswer()
                // Counted only after writeAnswer, so this is the number of questions sent through
                // this path; initChat compares it with the limit.
                gcmPreferences.remainingInAppPromptLimitCount++
            } else {
                showMessage(getString(R.string.please_ask_any_ques))
            }
        } else {
            showMessage(getString(R.string.check_internet_connections))
        }
    }

    private fun writeAnswer() {
        binding?.titleWelcome?.visibility = View.GONE
        chatHistoryListener.setLoading(true)
        // The question is added before any request goes out; its reply follows it in the list only
        // when the callback runs.
        messages.add(Message(binding?.etQuestion?.text.toString(), true))
        println("ChatFragment.writeAnswer dfasjhlksjdlfshk >>>>> $messages ")
        chatHistoryListener.setLoading(true)

        // The cast requires the hosting application to be MyApplication.
        val elist = (activity?.application as MyApplication).repository
        val viewModelProviderFactory = ChatViewModelFactory(elist, 1)
        // With the fragment as owner, ViewModelProvider gives back the same ChatViewModel on later
        // calls; the factory is used only on the first.
        viewModel = ViewModelProvider(
            this, viewModelProviderFactory
        )[ChatViewModel::class.java]

        val prompt = binding?.etQuestion?.text.toString()
        val countryCode = RestUtils.getCountryCode(requireContext())
        val appLaunchcount = RestUtils.appLaunchCount

        val chatGptRequest = ChatGptRequest(
            DataHubConstant.APP_ID,
            query = prompt,
            os = "1",
            launchcount = appLaunchcount,
            country = countryCode
        )

        // The request runs off the main thread; the reply is moved back to the UI thread below.
        lifecycleScope.launch(Dispatchers.Default) {
            // Reads the field again when the coroutine runs, and the copy sends that text instead
            // of the one read earlier.
            val prompt = binding?.etQuestion?.text.toString()
            val chatGptRequest3 = chatGptRequest.copy(query = prompt)
            // When the fragment has no context the coroutine ends without a request, and
            // setLoading(false) is not called.
            val applicationContext = context ?: return@launch
            repository?.postChatGPTApi(
                chatGptRequest3,
                applicationContext
            ) { responce ->
                activity?.runOnUiThread {
                    val chatGptResp = responce.answer
                    chatHistoryListener.setLoading(false)
                    // A null answer is stored as an empty reply, so every question still gets an
                    // entry after it.
                    messages.add(Message(chatGptResp ?: "", false))
                    // A new adapter is set on every reply, so the list is shown again in full with
                    // the new answer.
                    binding?.messageRecyclerView?.adapter = ChatAdapter(messages, this@ChatFragment) {
                        canSaveHistory = !it
                    }
                }
            }
        }

    }


    internal fun initChat() {
        // With isFree true, etType is ignored and the question is sent; otherwise etType picks
        // which premium dialog opens.
        val isFreeOrNot = { isFree: Boolean, etType: Int ->
            Log.d("TAG", "isFreeOrNot: >> $isFree and count $etType and remin > ${gcmPreferences.remainingInAppPromptLimitCount}")
            if (!isFree) {
                Log.d("TAG", "isFreeOrNot: >> iff click tv scan")

                when (etType) {
                    1 -> {
                        showPremiumDialog(
                            canContinue = true,
                            title = resources.getString(R.string.go_limitless),
                            description = resources.getString(R.string.description_limit),
                            isUnlimitedAccess = false
                        )
                    }

                    0 -> {


                        showPremiumDialog(
                            canContinue = false,
                            title = resources.getString(R.string.free_limit),
                            description = resources.getString(R.string.description_free_limit),
                            isUnlimitedAccess = false
                        )
                    }

                    else -> {
                        showPremiumDialog(
                            canContinue = false,
                            title = resources.getString(R.string.get_unlimited_access),
                            description = resources.getString(R.string.description_unlimited_access),
                            isUnlimitedAccess = true
                        )
                    }
                }

            } else {
                Log.d("TAG", "isFreeOrNot: >> else startCam")

                sendQuestion()
            }
        }


        // When ETC_3 is "1#5", a count of 4 gives etType 1 (dialog with Continue) and a count of 5
        // gives etType 0 (exhausted); "0#5" sends at once and "2#5" opens the unlimited-access
        // dialog.
        val etcValue = Slave.ETC_3
        var done = false
        val hasPurchased = Slave.hasPurchased(context)

        // Purchased users skip the parsing, leave done false and fall through to a direct send.
        if (!hasPurchased) {
            if (etcValue.isNotEmpty()) {
                if (etcValue.length >= 3) {
                    if (etcValue.contains("#")) {
                        val split = etcValue.split("#")
                        // "#" in the value means split gives at least two parts, so split[1]
                        // exists; a part that is not a number throws and is caught here.
                        try {
                            if (split[0].toInt() == 1) {
                                val maxLimit = split[1].toInt()
                                if (gcmPreferences.remainingInAppPromptLimitCount < maxLimit) {
                                    isFreeOrNot(false, 1)
                                } else {
                                    isFreeOrNot(false, DEFAULT_VALUE)
                                }
                                done = true
                            } else if (split[0].toInt() == 0) {
                                isFreeOrNot(true, DEFAULT_VALUE)
                                done = true
                            } else {
                                isFreeOrNot(false, 2)
                                done = true
                            }
                        } catch (e: Exception) {
                            // A parse failure counts as free, so a malformed value such as "a#5"
                            // or "1#" sends the question.
                            Log.d("ExtensionFunction", "isFreeOrNot: ${e.message}")
                            isFreeOrNot(true, DEFAULT_VALUE)
                            done = true
                        }
                    }
                }
            }
        }
        // Covers a purchased user and a value that is empty, shorter than three characters or
        // without "#": all of these send at once.
        if (!done) {
            Log.d("TAG", "isFreeOrNot: >> eelsse")
            isFreeOrNot(true, DEFAULT_VALUE)
        }
    }
}
