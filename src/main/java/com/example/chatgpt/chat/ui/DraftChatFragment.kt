/*
 * Shows one saved question and answer, decoded from the JSON string passed as the "item_answer"
 * argument. onCreateView must run first because it looks up the views by hand and fills binding,
 * which onViewCreated then reads to set the texts and attach click listeners. onViewCreated also
 * stores the decoded item in historyItem. DeleteCallback compares stored entries against that
 * item, rewrites the "history_data" list in the default shared preferences and then navigates up.
 * ShowBottomSheetCallback sends the chosen login type as a local broadcast.
 */
package com.example.chatgpt.chat.ui

import androidx.navigation.fragment.NavHostFragment

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.preference.PreferenceManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.application.appsrc.utils.LoginType
import com.example.chatgpt.activity.AIEntryActivity
import com.example.chatgpt.base.BaseFragment
import com.example.chatgpt.chat.model.HistoryModelData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import databinding.AnswerItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DraftChatFragment : BaseFragment() {
    /**
     * Null when the argument is missing. DeleteCallback matches stored history entries against
     * this value.
     */
    var historyItem: HistoryModelData? = null
    /**
     * Set only when every required view is found, and read afterwards only through null checks.
     */
    var binding: AnswerItemBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is not attached to the container here; the returned root is attached later.
        val view = inflater.inflate(R.layout.fragment_draft, container, false)
        // Looks up every required child view; the id of the first missing one is reported
        var missingId = R.id.copy_draft_btn
        // Each lookup that finds nothing leaves this block through return@run, which skips to the
        // throw. missingId is set just before each lookup. For example, a layout without iv_back
        // leaves missingId as R.id.iv_back, so the message names that id.
        run {
            val copyDraftBtn =
                ViewBindings.findChildViewById(view, R.id.copy_draft_btn) as AppCompatTextView? ?: return@run
            missingId = R.id.div_one
            // This lookup only checks that the view exists; the result is not kept in the binding.
            ViewBindings.findChildViewById(view, R.id.div_one) as TextView? ?: return@run
            missingId = R.id.iv_back
            val ivBack =
                ViewBindings.findChildViewById(view, R.id.iv_back) as AppCompatImageView? ?: return@run
            missingId = R.id.ll_email_generate_btn_container
            ViewBindings.findChildViewById(view, R.id.ll_email_generate_btn_container) as LinearLayout? ?: return@run
            missingId = R.id.rl_generation
            ViewBindings.findChildViewById(view, R.id.rl_generation) as RelativeLayout? ?: return@run
            missingId = R.id.rl_static_question
            ViewBindings.findChildViewById(view, R.id.rl_static_question) as RelativeLayout? ?: return@run
            missingId = R.id.search_question
            val searchQuestion =
                ViewBindings.findChildViewById(view, R.id.search_question) as TextView? ?: return@run
            missingId = R.id.send_on_mail_btn
            val sendOnMailBtn =
                ViewBindings.findChildViewById(view, R.id.send_on_mail_btn) as AppCompatTextView? ?: return@run
            missingId = R.id.static_text
            ViewBindings.findChildViewById(view, R.id.static_text) as TextView? ?: return@run
            missingId = R.id.top_view
            ViewBindings.findChildViewById(view, R.id.top_view) as RelativeLayout? ?: return@run
            missingId = R.id.tv_answer
            val tvAnswer =
                ViewBindings.findChildViewById(view, R.id.tv_answer) as TextView? ?: return@run
            missingId = R.id.tv_question
            val tvQuestion =
                ViewBindings.findChildViewById(view, R.id.tv_question) as TextView? ?: return@run
            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            val root = view as RelativeLayout
            // The binding keeps only seven of the views. The others are checked for presence but
            // never used.
            binding = AnswerItemBinding(
                root,
                copyDraftBtn,
                ivBack,
                searchQuestion,
                sendOnMailBtn,
                tvAnswer,
                tvQuestion
            )
            // This returns from onCreateView itself, so the throw below runs only when a lookup
            // has failed.
            return root
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the string is not valid JSON, Gson throws here. A missing argument gives null, and
        // both text views are then cleared.
        val itemAnswer = arguments?.getString("item_answer")
        val historyItem =
            itemAnswer?.let { Gson().fromJson(it, HistoryModelData::class.java) }
        this.historyItem = historyItem
        binding?.let {
            it.tvQuestion.text = historyItem?.question
            it.tvAnswer.text = historyItem?.answer
        }
        binding?.let {
            // One listener class serves two views, and the second argument tells them apart.
            it.ivBack.setOnClickListener(DraftDeleteClickListener(this, 0))
            it.searchQuestion.setOnClickListener(DraftDeleteClickListener(this, 1))
            // The copy listener also receives the binding, using the same index scheme as the
            // delete listener.
            it.copyDraftBtn.setOnClickListener(DraftCopyClickListener(this, it, 0))
            it.sendOnMailBtn.setOnClickListener(DraftCopyClickListener(this, it, 1))
        }
        (activity as AIEntryActivity).setToolbarVisible(false)
    }

    // Once confirmed, removes the shown item from the stored history and leaves the screen
    internal class DeleteCallback(
        private val fragment: DraftChatFragment,
    ) : Function1<Boolean, Unit> {
        /**
         * A false answer leaves the history and the screen unchanged.
         */
        override fun invoke(confirmed: Boolean) {
            if (confirmed) {
                // Reading preferences and the blocking commit below run off the main thread.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    // requireContext throws if the fragment has already been detached when the
                    // coroutine runs.
                    val context = fragment.context ?: fragment.requireContext()
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                    val editor = sharedPreferences.edit()
                    // Returns null when no history has been saved yet, so list is null and no
                    // entry is removed.
                    val jsonString = sharedPreferences.getString("history_data", null)
                    val type =
                        object : TypeToken<ArrayList<HistoryModelData>?>() {}.type
                    val list = Gson().fromJson<ArrayList<HistoryModelData?>>(
                        jsonString,
                        type
                    )
                    if (list != null) {
                        // Data-class equality compares question, answer, date and isSelected. Only
                        // an entry equal in all four fields is found, and remove drops just the
                        // first such entry.
                        if (list.contains(fragment.historyItem)) {
                            list.remove(fragment.historyItem)
                        }
                    }
                    // The whole list is serialized again and replaces the old value under the same
                    // key.
                    val jsonList = Gson().toJson(list)
                    editor.putString("history_data", jsonList)
                    // commit writes synchronously, so navigation starts only after the new list is
                    // stored.
                    editor.commit()
                    // Navigation has to happen on the main thread, so control switches back after
                    // the write.
                    withContext(Dispatchers.Main) {
                        NavHostFragment.findNavController(fragment).navigateUp()
                    }
                    Unit
                }
            }
        }
    }

    // Broadcasts the chosen login type so that a message can be composed with it
    internal class ShowBottomSheetCallback(
        private val fragment: DraftChatFragment,
    ) : Function1<LoginType, Unit> {
        /**
         * The intent goes through LocalBroadcastManager, so only receivers registered in this app
         * process get it.
         */
        override fun invoke(loginType: LoginType) {
            val context = fragment.context
            LocalBroadcastManager.getInstance(context ?: fragment.requireContext())
                .sendBroadcast(Intent("action_compose_message").putExtra("login_type", loginType))
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
