/*
 * Shows one question's generated answer. It binds its layout by hand, reads the question from its
 * arguments, and sends a single chat request in the background as soon as its view is created. The
 * response goes to ChatResponseRunnable on the main thread, while copy, share, mail, regenerate
 * and back clicks go to ProgressClickListener with distinct codes. onViewCreated must have created
 * the view model before onDestroyView runs, since that method removes the view model's response
 * observers. Mail sending is forwarded to LoginTypeResultListener.
 */
package com.example.chatgpt.chat.ui

import android.os.Bundle
import com.application.appsrc.utils.LoginType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.application.MyApplication
import com.example.chatgpt.activity.AIEntryActivity
import com.example.chatgpt.base.BaseFragment
import com.example.chatgpt.retrofit.request.ChatGptRequest
import com.example.chatgpt.utils.TypeWriterTextView
import com.example.chatgpt.viewmodel.ChatGptViewModel
import databinding.ProgressChatBinding
import engine.app.server.v2.DataHubConstant
import factory.ChatViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgressChatFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProgressChatBinding
    var mainString: String? = null
    var headerText: String? = null
    var question: String? = null
    /**
     * Null until the arguments are read; only true makes headerText the prompt, while false and
     * null both pick mainString.
     */
    var isDynamic: Boolean? = null
    /** A form's position in the stored questions and its template, kept to reopen it. */
    var positionItem = 0
    var mainQuestion: String? = null
    var isEnabled = false
    /** Set once the answer is fully typed out. */
    var isResponseReady = false
    /**
     * onDestroyView reads this, so it relies on onViewCreated having assigned it first.
     */
    lateinit var chatGptViewModel: ChatGptViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false so that the fragment manager attaches the view itself.
        val rootView: View = inflater.inflate(R.layout.fragment_process_chat, container, false)

        // Every child view is required; the first missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        val aiRobotIcon = requireChild<LottieAnimationView>(R.id.ai_robot_icon)
        val copyMessage = requireChild<AppCompatTextView>(R.id.copy_message)
        val copyShareContainer = requireChild<LinearLayoutCompat>(R.id.copy_share_container)
        val divOne = requireChild<TextView>(R.id.div_one)
        val ivBack = requireChild<AppCompatImageView>(R.id.iv_back)
        val ivRefresh = requireChild<AppCompatImageView>(R.id.iv_refresh)
        val llEmailGenerateBtnContainer = requireChild<LinearLayout>(R.id.ll_email_generate_btn_container)
        val llProgressView = requireChild<LinearLayout>(R.id.ll_progress_view)
        val regenerateBtn = requireChild<AppCompatTextView>(R.id.regenerate_btn)
        val rlGeneration = requireChild<RelativeLayout>(R.id.rl_generation)
        val rlStaticQuestion = requireChild<RelativeLayout>(R.id.rl_static_question)
        val scrollView = requireChild<ScrollView>(R.id.scrollView)
        val sendOnMailBtn = requireChild<AppCompatTextView>(R.id.send_on_mail_btn)
        val shareMessage = requireChild<AppCompatTextView>(R.id.share_message)
        val staticText = requireChild<TextView>(R.id.static_text)
        val topView = requireChild<RelativeLayout>(R.id.top_view)
        val tvAnswer = requireChild<TypeWriterTextView>(R.id.tv_answer)
        val tvQuestion = requireChild<TextView>(R.id.tv_question)
        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        val root = rootView as RelativeLayout
        // Arguments follow the binding constructor's order; several views share a type, so
        // swapping two of them would bind the wrong fields without a compile error.
        binding = ProgressChatBinding(
            root,
            aiRobotIcon,
            copyMessage,
            copyShareContainer,
            divOne,
            ivBack,
            ivRefresh,
            llEmailGenerateBtnContainer,
            llProgressView,
            regenerateBtn,
            rlGeneration,
            rlStaticQuestion,
            scrollView,
            sendOnMailBtn,
            shareMessage,
            staticText,
            topView,
            tvAnswer,
            tvQuestion
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes only observers registered with the view's lifecycle owner, which is still valid
        // inside onDestroyView.
        chatGptViewModel.responseHolder.chatGPTResponce.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key leaves that field null; isDynamic falls back to false.
        arguments?.let {
            headerText = it.getString("client_string")
            mainString = it.getString("main_string")
            // Falls back to 0 when item_position is absent.
            positionItem = it.getInt("item_position", 0)
            mainQuestion = it.getString("item_main_Question")
            question = it.getString("item_Question")
            isDynamic = arguments?.getBoolean(
                "is_from_dynamic_question",
                false
            )
        }

        // The cast fails if the activity is null or its application is not MyApplication.
        val appRepository = (activity?.application as MyApplication).repository
        // Scoped to this fragment and built by a factory that receives the repository and 0.
        chatGptViewModel = ViewModelProvider(
            this,
            ChatViewModelFactory(appRepository, 0)
        )[ChatGptViewModel::class.java]

        // The request runs on Dispatchers.Default, and its result is posted back with
        // runOnUiThread because views may only be touched on the main thread. A filled form sends
        // its filled prompt, any other question its mainString; a null prompt sends an empty one,
        // and a detached fragment sends nothing.
        lifecycleScope.launch(Dispatchers.Default) {
            // A null repository skips the request without any error. For example, isDynamic true
            // with a null headerText sends an empty prompt rather than mainString.
            repository?.postChatGPTApi(
                ChatGptRequest(DataHubConstant.APP_ID, (if (isDynamic == true) headerText else mainString) ?: ""),
                context ?: return@launch
            ) { responce ->
                activity?.runOnUiThread(ChatResponseRunnable(this@ProgressChatFragment, responce, 1))
            }
        }

        // Codes: 4 back, 0 copy, 1 share, 3 mail, 2 regenerate; each listener holds this fragment
        // and its own code.
        binding.ivBack.setOnClickListener(ProgressClickListener(this, 4))
        binding.copyMessage.setOnClickListener(ProgressClickListener(this, 0))
        // Safe calls here mean a null share or mail view simply gets no listener.
        binding.shareMessage?.setOnClickListener(ProgressClickListener(this, 1))
        binding.sendOnMailBtn?.setOnClickListener(ProgressClickListener(this, 3))
        binding.regenerateBtn.setOnClickListener(ProgressClickListener(this, 2))

        (activity as AIEntryActivity).setBottomBarVisible(false)
    }

    /** Sends the answer with the chosen mail client. */
    fun onLoginTypeSelected(loginType: LoginType) = LoginTypeResultListener(this).invoke(loginType)

    companion object {
        const val DEFAULT_VALUE = 0
        const val defaultIndex = 0
    }
}
