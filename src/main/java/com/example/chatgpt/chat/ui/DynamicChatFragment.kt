/*
 * Builds a step-by-step form from the sub-questions of one stored item and collects an answer for
 * each: a text box for string and int rows, a date picker for date rows, and an immediate advance
 * for boolean rows. onCreateView reads the arguments and calls createDynamicQuestionList, which
 * parses the stored JSON, fills questionList, attaches a new adapter and, after a delay, opens the
 * input for the first unanswered row through showQuestionInput. Edit clicks and answer steps share
 * currentModel and isEditing. Once onAllItemLoaded arrives, the submit bar puts the trimmed
 * answers into the mainQuestion template and replaces this screen with the progress chat.
 * GenerateReplyCallback reads mainQuestion, question, itemPosition and chatCountManager directly.
 */
package com.example.chatgpt.chat.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.example.chatgpt.activity.AIEntryActivity
import com.example.chatgpt.base.BaseActivity
import com.example.chatgpt.base.BaseFragment
import com.example.chatgpt.chat.model.DynamicQuestionModel
import com.example.chatgpt.retrofit.interfaces.DynamicTypeClickListener
import com.example.chatgpt.retrofit.responce.question.QuestionData
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.chat.adapter.DynamicQuestionAdapter
import app.ui.binding.DynamicChatBinding
import prefs.ChatCountPreferences as ChatCountManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The fragment is its own DynamicTypeClickListener, so row clicks, edit clicks and the all-loaded
 * signal all come back here.
 */
class DynamicChatFragment : BaseFragment(), DynamicTypeClickListener {
    /**
     * Set in onCreateView; every use goes through safe calls, so a callback that runs without it
     * does nothing to the views.
     */
    @JvmField
    var binding: DynamicChatBinding? = null
    /**
     * Replaced only when a rebuilt list has rows; with zero rows the previous adapter is kept and
     * attached again.
     */
    internal var adapter: DynamicQuestionAdapter? = null
    /**
     * The same list instance is cleared and refilled on every rebuild, then handed to the new
     * adapter.
     */
    private val questionList = mutableListOf<DynamicQuestionModel>()
    /**
     * The row last opened for editing; when a different row is edited next, this one is marked
     * answered again.
     */
    private var currentModel: DynamicQuestionModel? = null
    /**
     * Set by an edit click; the next date or boolean answer clears it and redraws every row before
     * moving on.
     */
    internal var isEditing = false
    /**
     * Template in which each answer's tag is replaced; when it is null, the filled prompt is null
     * too.
     */
    internal var mainQuestion: String? = null
    /**
     * Shown as the header text and passed on unchanged when submitting.
     */
    internal var question: String? = null
    /**
     * Index into the stored question array; getInt gives 0 when the key is absent, and the value
     * is null only when there are no arguments.
     */
    @JvmField
    var itemPosition: Int? = null
    /**
     * Created once in onCreateView; GenerateReplyCallback reads this count and raises it.
     */
    internal var chatCountManager: ChatCountManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment returns the view itself.
        val view = inflater.inflate(R.layout.fragment_dynamic_chat, container, false)

        // Every view below must be in the layout; a missing one stops with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // div_one and top_view are only checked for presence and not kept.
        view.findViewById<TextView>(R.id.div_one) ?: missingView(R.id.div_one)
        val answerInput: AppCompatEditText =
            view.findViewById<AppCompatEditText>(R.id.et_dynamic_question) ?: missingView(R.id.et_dynamic_question)
        val backIcon: AppCompatImageView =
            view.findViewById<AppCompatImageView>(R.id.iv_back) ?: missingView(R.id.iv_back)
        val refreshIcon: AppCompatImageView =
            view.findViewById<AppCompatImageView>(R.id.iv_refresh) ?: missingView(R.id.iv_refresh)
        val goLayout: LinearLayout =
            view.findViewById<LinearLayout>(R.id.ll_go_click) ?: missingView(R.id.ll_go_click)
        val submitLayout: LinearLayout =
            view.findViewById<LinearLayout>(R.id.ll_submit_answer) ?: missingView(R.id.ll_submit_answer)
        val messageRecyclerView: RecyclerView =
            view.findViewById<RecyclerView>(R.id.messageRecyclerView) ?: missingView(R.id.messageRecyclerView)
        val messageText: TextView =
            view.findViewById<TextView>(R.id.messageText) ?: missingView(R.id.messageText)
        val inputContainer: RelativeLayout =
            view.findViewById<RelativeLayout>(R.id.rl_container) ?: missingView(R.id.rl_container)
        val submitContainer: RelativeLayout =
            view.findViewById<RelativeLayout>(R.id.rl_submit_container) ?: missingView(R.id.rl_submit_container)
        view.findViewById<RelativeLayout>(R.id.top_view) ?: missingView(R.id.top_view)

        // The cast requires the layout's root to be a RelativeLayout, or it throws
        // ClassCastException.
        binding = DynamicChatBinding(
            view as RelativeLayout,
            answerInput,
            backIcon,
            refreshIcon,
            goLayout,
            submitLayout,
            messageRecyclerView,
            messageText,
            inputContainer,
            submitContainer
        )

        itemPosition = arguments?.getInt("item_position", 0)
        mainQuestion = arguments?.getString("item_main_Question")
        question = arguments?.getString("item_Question")

        // The form is built at once; with no arguments nothing is built until refresh, which also
        // needs them.
        itemPosition?.let { createDynamicQuestionList(it) }

        // Refresh rebuilds every row from the stored JSON, so answers already given are dropped.
        binding?.refreshIcon?.setOnClickListener {
            itemPosition?.let { createDynamicQuestionList(it) }
        }
        binding?.messageText?.text = question

        // Back pops the parent fragment manager's stack, not the navigation controller's.
        binding?.backIcon?.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // The null check keeps one manager when onCreateView runs again on the same instance.
        if (chatCountManager == null) {
            // When context is null, requireContext throws IllegalStateException.
            val context = this.context ?: requireContext()
            chatCountManager = ChatCountManager(context)
        }

        (activity as AIEntryActivity).setBottomBarVisible(false)

        return binding?.root
    }

    /**
     * Opens the input that matches the question type stored on the row at that position.
     */
    override fun onDynamicItemClicked(type: DynamicQuestionModel?, position: Int) {
        showQuestionInput(position)
    }

    /**
     * Moving the edit to another row marks the previous one answered and redraws all rows.
     * Example: edit row 1, then row 3, and row 1 gets isWriteAnswer = true while currentModel
     * becomes row 3.
     */
    override fun onItemEditClicked(type: DynamicQuestionModel?, position: Int) {
        if (currentModel != null && type != currentModel) {
            currentModel!!.isWriteAnswer = true
            adapter?.notifyDataSetChanged()
        }
        currentModel = type
        isEditing = true
    }

    /** A new question list starts with no row being edited. */
    private fun resetQuestionState() {
        currentModel = null
        isEditing = false
    }

    /**
     * Parses the JSON array stored under selected_dynamic_question, takes the entry at position
     * and turns each of its subquestions into a row holding tag, text, type and options, with null
     * options becoming an empty string.
     */
    fun createDynamicQuestionList(position: Int) {
        questionList.clear()

        val context = this.context
        val subQuestionData = if (context != null) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val gson = Gson()

            // The TypeToken keeps the generic element type, so Gson builds QuestionData objects
            // and not maps.
            val type = object : TypeToken<List<QuestionData>?>() {}.type

            // Parses the same preference a second time only to log the array size next to the
            // position; Gson returns null for a null string, so a missing key logs null.
            Log.d("DynamicChatFragment", "createDynamicQuestionList A14 : ${
                gson.fromJson<List<QuestionData>?>(
                    sharedPreferences.getString("selected_dynamic_question", null),
                    type
                )?.size
            } $position")
            val sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(context)
            val gson1 = Gson()

            // A position outside the array throws IndexOutOfBoundsException from get.
            gson1.fromJson<List<QuestionData>?>(
                sharedPreferences1.getString("selected_dynamic_question", null),
                type
            )?.get(position)?.subquestions
        } else {
            null
        }

        // The !! throws NullPointerException when there is no context, no stored JSON or an entry
        // whose subquestions are null.
        for (i in 0 until subQuestionData!!.size) {
            questionList.add(
                DynamicQuestionModel(
                    subQuestionData[i].tag,
                    subQuestionData[i].sub_question,
                    subQuestionData[i].type,
                    true,
                    "",
                    false,
                    subQuestionData[i].options ?: ""
                )
            )
        }

        // Cleared after the rows are rebuilt, so an edit flag from the old list cannot act on the
        // new rows.
        resetQuestionState()

        if (questionList.size > 0) {
            adapter = DynamicQuestionAdapter(questionList, this)
        }

        binding?.messageRecyclerView?.adapter = adapter
        // A new layout manager is attached on each rebuild along with the adapter.
        binding?.messageRecyclerView?.layoutManager = LinearLayoutManager(context)

        adapter?.notifyDataSetChanged()

        // After 1000 ms on the main thread, the input for the first unanswered row opens. Nothing
        // opens when every row is answered, or when the screen was left in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            if (view == null) return@postDelayed
            val index = findFirstUnanswered()
            if (index != -1) {
                showQuestionInput(index)
            }
        }, 1000)
    }

    /**
     * Returns from inside forEachIndexed as soon as a row has isWriteAnswer false. Example: flags
     * true, false, false give 1. When every row is answered, or there is no adapter, the result is
     * -1.
     */
    fun findFirstUnanswered(): Int {
        adapter?.dynamicQuestions?.forEachIndexed { index, dynamicQuestionModel ->
            if (!dynamicQuestionModel.isWriteAnswer) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns when there is no adapter or the index is -1; any other index outside the rows throws
     * from the lookup. A type matching none of the four branches changes no views and only rebinds
     * the go button.
     */
    fun showQuestionInput(index: Int) {
        val questionModels = adapter?.dynamicQuestions ?: return

        if (index == -1) return
        val model = questionModels[index]
        Log.d("TAG", "showKeyInputting: ${model.questionType}")
        when (model.questionType) {
            "string" -> {
                binding?.submitLayout?.visibility = View.GONE
                binding?.inputContainer?.visibility = View.VISIBLE
                // Only the keyboard type differs between string and int rows; both answers are
                // typed into the same box.
                binding?.answerInput?.inputType = InputType.TYPE_CLASS_TEXT
                showKeyboard(binding?.answerInput)
            }
            "int" -> {
                binding?.submitLayout?.visibility = View.GONE
                binding?.inputContainer?.visibility = View.VISIBLE
                binding?.answerInput?.inputType = InputType.TYPE_CLASS_NUMBER
                showKeyboard(binding?.answerInput)
            }
            "date" -> {
                binding?.submitLayout?.visibility = View.GONE
                binding?.inputContainer?.visibility = View.VISIBLE
                // Date Picker
                val datePicker = MaterialDatePicker.Builder.datePicker()
                    .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                    .setTitleText(getString(R.string.select_dates))
                    .build()

                datePicker.addOnPositiveButtonClickListener {
                    // Locale.ENGLISH keeps the yyyy-MM-dd digits ASCII whatever the device
                    // language is. The selection is UTC midnight of the picked day, so it is
                    // formatted in UTC.
                    val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(it))
                    Log.d("DynamicChatFragment", "showDatePicker A14 : $formattedDate")
                    // Formatting in UTC gives back the day that was picked; the default-zone
                    // format above is only logged, and in zones behind UTC it can show the day
                    // before.
                    val formattedDateApi = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it))
                    // The answer is stored straight on the row model, which the adapter's list
                    // shares.
                    model.userAnswer = formattedDateApi
                    model.isWriteAnswer = true
                    // Both branches move to the next row; an edit also clears the flag and redraws
                    // every row first.
                    if (isEditing) {
                        isEditing = false
                        adapter?.notifyDataSetChanged()
                        adapter?.loadNextItem()
                    } else {
                        adapter?.loadNextItem()
                    }

                    datePicker.dismiss()
                }
                datePicker.addOnNegativeButtonClickListener {
                    // User cancelled
                    datePicker.dismiss()
                }

                // Shown on the child fragment manager, so the picker belongs to this fragment.
                datePicker.show(childFragmentManager, "show")
            }
            "boolean" -> {
                // No answer is stored for boolean rows here; the form only moves to the next row.
                binding?.submitLayout?.visibility = View.GONE
                binding?.inputContainer?.visibility = View.VISIBLE
                Log.d("TAG", "onDynamicItemClicked: $isEditing")
                if (isEditing) {
                    isEditing = false
                    adapter?.notifyDataSetChanged()
                    adapter?.loadNextItem()
                } else {
                    adapter?.loadNextItem()
                }
            }

        }
        // This is rebound on every call, so the button stores the typed answer in the current row
        // and moves on; once every row is answered the submit bar sends the filled prompt.
        binding?.goLayout?.setOnClickListener(ChatFragmentClickListener2(this, model, 1))
    }

    /** Asks for the answer to the filled form, within the chat-count limit. */
    internal fun generateReply(list: List<DynamicQuestionModel>) = requestReply(GenerateReplyCallback(this, list))

    /** A refresh is done: its progress dialog goes and the refresh icon is active again. */
    fun updateViews() {
        (activity as BaseActivity).progressDialog?.dismiss()
        // Restores the refresh icon to full opacity.
        binding?.refreshIcon?.alpha = 1f
    }

    /**
     * Replaces every occurrence of each key in turn, working on the result so far and in map
     * insertion order. Example: "Write about NAME for AGE" with NAME to "cats" and AGE to "kids"
     * gives "Write about cats for kids". Because later keys are searched in text already filled,
     * they can also match inside an earlier value.
     */
    internal fun replacePlaceholders(template: String, subquestions: Map<String, String>): String {
        return subquestions.entries.fold(template) { current, entry ->
            current.replace(entry.key, entry.value)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Swaps the text input for the submit bar. A tap there sends the filled prompt directly, with
     * no chat-count check, unlike the generateReply path through GenerateReplyCallback.
     */
    override fun onAllItemLoaded(dynamicQuestionList: List<DynamicQuestionModel>?) {
        binding?.submitLayout?.visibility = View.VISIBLE
        binding?.inputContainer?.visibility = View.GONE
        binding?.submitLayout?.alpha = 1.0f
        binding?.submitLayout?.setOnClickListener {
            val listAfterSubmit: MutableList<String> = mutableListOf()
            val subquestions = mutableMapOf<String, String>()

            dynamicQuestionList?.forEach {
                listAfterSubmit.add(it.question + it.userAnswer)
                // Tags and answers are trimmed, so a tag " NAME " in the data matches NAME in the
                // template; when two rows share a tag, the later answer overwrites the earlier
                // one.
                subquestions[it.tag.trim()] = it.userAnswer.trim()
            }
            val replacedString = mainQuestion?.let {
                replacePlaceholders(
                    it,
                    subquestions
                )
            }

            // Besides the filled prompt, the bundle repeats this screen's own arguments, so the
            // next screen can rebuild the same form.
            val bundle = Bundle().apply {
                putString("client_string", replacedString)
                putString("main_string", question)
                itemPosition?.let { putInt("item_position", it) }
                putString("item_main_Question", mainQuestion)
                putString("item_Question", question)
                putBoolean("is_from_dynamic_question", true)
            }

            // This screen is popped before navigating, so the progress chat takes its place; each
            // step is skipped when the view is gone.
            view?.let { Navigation.findNavController(it).popBackStack() }
            view?.let {
                Navigation.findNavController(it).navigate(
                    R.id.ai_nav_progress_chat,
                    bundle
                )
            }
        }
    }
}
