/*
 * onCreate reads the image paths and flags from the intent, then puts one fragment in the single
 * container through show, which also sets the subtitle and shows the delete button only for the
 * chat. The chat reports its messages through saveHistory, which inserts one row per conversation
 * and keeps its id in savedId so later saves update that row; clearChat forgets the id.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.history.HistoryRepository
import app.work.listener.FragmentChangeListener
import com.example.chatgpt.chat.model.Message
import com.example.chatgpt.chat.ui.ChatFragment
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments.CropFragment
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments.InstructionFragment
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments.ResultFragment
import databinding.ResultActivityBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ChatHistoryListener

/**
 * Hosts a scan's result and crop, the chat (FOR_CHAT_AI), or the scan instructions
 * (FOR_INSTRUCTION). A conversation is saved to the history, with the scan's images when there
 * are some.
 */
class ResultActivity : com.example.chatgpt.base.BaseActivity(), FragmentChangeListener, ChatHistoryListener {
    @JvmField
    var binding: ResultActivityBinding? = null
    @JvmField
    var fragmentManager: FragmentManager? = null
    @JvmField
    var fragmentTransaction: FragmentTransaction? = null
    @JvmField
    var resultFragment: ResultFragment? = null
    @JvmField
    var cropFragment: CropFragment? = null
    @JvmField
    var originalFilePath: String? = null
    @JvmField
    var croppedFilePath: String? = null
    @JvmField
    var isEditImageHistoryItem = false
    private var isChatVoice = false
    private var savedId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResultActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        fragmentManager = supportFragmentManager
        // Read before the saved-state return below, so a recreated activity still has its paths
        // and flags.
        originalFilePath = intent.getStringExtra("FOR_ORIGINAL_FILEPATH")
        croppedFilePath = intent.getStringExtra("FOR_CROPPED_FILEPATH")
        isEditImageHistoryItem = intent.getBooleanExtra("EDIT_IMAGE_HISTORY_ITEM", false)
        isChatVoice = intent.getBooleanExtra("IS_CHAT_VOICE", false)
        binding!!.toolbar.setNavigationOnClickListener(ResultClickListener(this, 0))
        binding!!.deleteChat.setOnClickListener(ResultClickListener(this, 1))
        // On recreation the fragment manager restores the container's fragment, so no new one is
        // made.
        if (savedInstanceState != null) return
        // FOR_INSTRUCTION wins over FOR_CHAT_AI; with neither, the scan result is shown.
        when {
            intent.getBooleanExtra("FOR_INSTRUCTION", false) -> show(InstructionFragment(), "How to scan")
            intent.getBooleanExtra("FOR_CHAT_AI", false) -> {
                val question = intent.getStringExtra("ASK_QUESTION_WITH_AI")
                if (question == null) openChat() else askQuestion(question)
            }
            else -> showResult()
        }
    }

    private fun show(fragment: Fragment, subtitle: String) {
        binding!!.subtitle.text = subtitle
        binding!!.deleteChat.visibility = if (fragment is ChatFragment) View.VISIBLE else View.GONE
        // replace drops whatever fragment held the container, so one screen shows at a time.
        fragmentTransaction = fragmentManager!!.beginTransaction().replace(R.id.container, fragment)
        fragmentTransaction!!.commit()
    }

    private fun openChat(arguments: Bundle? = null) {
        // A new chat starts with no history, and this activity receives its saves.
        show(ChatFragment(null, false, this).apply { this.arguments = arguments }, "Chat")
    }

    private fun showResult() {
        // A fresh ResultFragment each time, so coming back from the crop rebuilds the result from
        // the cropped path.
        resultFragment = ResultFragment(this).apply {
            arguments = Bundle().apply {
                putString("FOR_BUNDLE_FILEPATH", croppedFilePath)
                putBoolean("EDIT_IMAGE_HISTORY_ITEM", isEditImageHistoryItem)
            }
        }
        show(resultFragment!!, "Scan result")
    }

    /** Opens the chat and sends it text as the first question. */
    fun askQuestion(text: String) = openChat(Bundle().apply { putString("ASK_QUESTION_WITH_AI", text) })

    /** Opens the crop on the original picture. */
    fun chooseEditImage() {
        cropFragment = CropFragment(this).apply {
            // The crop starts from the original picture, not the cropped one, so a re-crop can
            // take in more of it again.
            arguments = Bundle().apply { putString("FOR_BUNDLE_FILEPATH", originalFilePath) }
        }
        show(cropFragment!!, getString(R.string.crop))
    }

    /** The crop is saved: a history item's picture is done; a new scan shows its result again. */
    fun finishWithResult() {
        // For a history item the return lands in HistoryItemActivity, whose editState makes its
        // onResume reload the picture.
        if (isEditImageHistoryItem) {
            setResult(RESULT_OK)
            finish()
        } else {
            showResult()
        }
    }

    /** Back to the camera for another picture. */
    fun retakeImage() = finish()

    fun handleBackPress() {
        // Back from the crop returns to the result; from any other fragment it leaves the screen.
        if (fragmentManager?.findFragmentById(R.id.container) is CropFragment) showResult() else finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = handleBackPress()

    /** Starts the conversation again, empty. */
    fun clearChat() {
        // Without this reset the next save would overwrite the cleared conversation's row instead
        // of adding a new one.
        savedId = null
        openChat()
    }

    override fun saveHistory(messages: ArrayList<Message>) {
        // An empty conversation is never stored, so a cleared or unused chat leaves no row.
        if (messages.isEmpty()) return
        val model = HistoryModel(croppedFilePath, originalFilePath, System.currentTimeMillis(), isChatVoice, messages, false)
        CoroutineScope(Dispatchers.IO).launch {
            val dao = HistoryRepository.getInstance(this@ResultActivity).database?.getHistoryDao() ?: return@launch
            val id = savedId
            if (id == null) {
                dao.saveChatHistory(model)
                // The new row's id is taken as the first of getLastFourItems; example: the first
                // answer inserts a row read back as id 12, and each later message updates row 12.
                savedId = dao.getLastFourItems()?.firstOrNull()?.id
            } else {
                // Only the time and the messages change; the image paths and voice flag stay as
                // first saved.
                dao.updateModelByID(id, model.dateTime, ArrayList<Message?>(messages))
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        binding?.loading?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun refresh() {}
}
