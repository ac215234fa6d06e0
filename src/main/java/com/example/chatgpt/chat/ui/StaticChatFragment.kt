/*
 * Shows a static question and hands off to the answer screen when its go button is tapped.
 * onCreateView binds the layout and hides the bottom bar. onViewCreated creates the chat-count
 * preferences once, reads main_string and client_string from the arguments, and attaches
 * StaticChatClickListener with codes 0 and 1. navigateToProgressChat replaces this screen with the
 * progress chat, and ChatReplyCallback reads this fragment's adsHelper and calls that same
 * navigation.
 */
package com.example.chatgpt.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.example.chatgpt.activity.AIEntryActivity
import com.example.chatgpt.base.BaseFragment
import databinding.FragmentQuestionBinding
import prefs.ChatCountPreferences

class StaticChatFragment: BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * client_string fills both the client and item keys. is_from_dynamic_question is never set
         * here, so ProgressChatFragment sends main_string as its prompt.
         */
        fun navigateToProgressChat(fragment: StaticChatFragment) {
            val bundle = Bundle()
            bundle.putString("client_string", fragment.clientString)
            bundle.putString("item_Question", fragment.clientString)
            bundle.putString("main_string", fragment.mainString)
            // Popping first takes this screen off the back stack, so going back from the answer
            // skips it.
            fragment.findNavController().popBackStack()
            fragment.findNavController().navigate(R.id.ai_nav_progress_chat, bundle)

        }
    }

    var binding: FragmentQuestionBinding? = null

    var mainString: String? = null
    var clientString: String? = null
    /**
     * Built in onViewCreated only while null, so one instance survives view recreation within the
     * same fragment.
     */
    var adsHelper: ChatCountPreferences? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_static_chat, container, false)

        // Every child view is required; the first missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        val ivBack = requireChild<AppCompatImageView>(R.id.iv_back)
        val ivRefresh = requireChild<AppCompatImageView>(R.id.iv_refresh)
        val llGoClick = requireChild<LinearLayout>(R.id.ll_go_click)
        val messageText = requireChild<TextView>(R.id.messageText)
        val rlStaticQuestion = requireChild<RelativeLayout>(R.id.rl_static_question)
        val topView = requireChild<RelativeLayout>(R.id.top_view)
        // Arguments must match the binding constructor's order; the root cast throws if the
        // layout's root is not a RelativeLayout.
        binding = FragmentQuestionBinding(
            rootView as RelativeLayout,
            ivBack,
            ivRefresh,
            llGoClick,
            messageText,
            rlStaticQuestion,
            topView
        )
        (activity as AIEntryActivity).setBottomBarVisible(false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null context returns early, skipping argument reading and click wiring, so the buttons
        // stay inert.
        if (adsHelper == null) adsHelper = ChatCountPreferences(context ?: return)
        mainString = arguments?.getString("main_string")
        clientString = arguments?.getString("client_string")
        // A missing client_string sets null, which leaves the message empty.
        binding?.messageText?.text = clientString
        // Code 0 goes to the go button and 1 to the back arrow.
        binding?.llGoClick?.setOnClickListener(StaticChatClickListener(this, 0))
        binding?.ivBack?.setOnClickListener(StaticChatClickListener(this, 1))
    }
}
