/*
 * The item is looked up once in onCreate and shared by the chat fragment, the share and the save,
 * so a missing position leaves it null, hides the picture and turns those into no-ops. The two
 * file paths are copied into fields that HistoryItemActivityClickListener reads for an edit, and
 * editState, set by that listener, tells onResume to reload the picture.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.history.HistoryRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.chatgpt.chat.model.Message
import com.example.chatgpt.chat.ui.ChatFragment
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.helper.ListHolder
import databinding.HistoryItemActivityBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ChatHistoryListener

/**
 * One saved conversation: its scan image when it has one, and the chat, which can go on. The
 * item is the FOR_ITEM_POSITION row of the dashboard's list (IS_FROM_MAIN_ITEM) or of the history.
 */
class HistoryItemActivity : com.example.chatgpt.base.BaseActivity(), ChatHistoryListener {
    @JvmField
    var binding: HistoryItemActivityBinding? = null
    @JvmField
    var editState = false
    @JvmField
    var outputFilePath: String? = null
    @JvmField
    var originalFilePath: String? = null
    var item: HistoryModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HistoryItemActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Defaults to 0 when no position was passed; a position past the list's end gives a null
        // item through getOrNull.
        val position = intent.getIntExtra("FOR_ITEM_POSITION", 0)
        val holder = ListHolder.instance()
        val list = if (intent.getBooleanExtra("IS_FROM_MAIN_ITEM", false)) holder.pendingItems else holder.items
        item = list?.getOrNull(position)
        outputFilePath = item?.croppedFilePath
        originalFilePath = item?.originalFilePath
        // A chat without a scan has no cropped path, so the picture and its edit button are hidden
        // and an edit can't start.
        if (outputFilePath.isNullOrEmpty()) {
            binding!!.image.visibility = View.GONE
            binding!!.editImage.visibility = View.GONE
        } else {
            Glide.with(this).load(outputFilePath).into(binding!!.image)
        }
        binding!!.ivBack.setOnClickListener(HistoryItemActivityClickListener(this, 0))
        binding!!.editImage.setOnClickListener(HistoryItemActivityClickListener(this, 1))
        binding!!.share.setOnClickListener(HistoryItemActivityClickListener(this, 2))
        binding!!.delete.setOnClickListener(HistoryItemActivityClickListener(this, 3))
        // After recreation the fragment manager restores the chat, so a new one is made only on
        // first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ChatFragment(item?.chatHistory, true, this))
                .commit()
        }
    }

    /** Back from an edit, the picture file holds the edited picture, so it is loaded afresh. */
    override fun onResume() {
        super.onResume()
        if (editState) {
            editState = false
            // The path is the same after an edit, so Glide's memory and disk caches are bypassed;
            // otherwise the old picture could show.
            Glide.with(this).load(outputFilePath).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding!!.image)
        }
    }

    /** Shares every question and answer of the conversation as one text. */
    suspend fun shareAllQA() {
        // Example: a user message "What is 2+2?" and the answer "4" give "Question: What is 2+2?"
        // and "Answer: 4" on two lines; with no item or no history nothing is shared.
        val text = item?.chatHistory?.joinToString("\n") { (if (it.isUserMessage) "Question: " else "Answer: ") + it.text } ?: return
        withContext(Dispatchers.Main) {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
        }
    }

    fun shareAll() {
        CoroutineScope(Dispatchers.IO).launch { shareAllQA() }
    }

    /** A continued conversation replaces the saved one. */
    override fun saveHistory(messages: ArrayList<Message>) {
        val model = item ?: return
        // An equal list, the same messages in the same order, is not written, so the item's time
        // isn't bumped for nothing.
        if (messages == model.chatHistory) return
        // The model is the very object in ListHolder's list, so the change shows in that list
        // without a reload.
        model.chatHistory = messages
        model.dateTime = System.currentTimeMillis()
        CoroutineScope(Dispatchers.IO).launch {
            HistoryRepository.getInstance(this@HistoryItemActivity).database?.getHistoryDao()
                ?.updateModelByID(model.id, model.dateTime, ArrayList<Message?>(messages))
        }
    }

    /**
     * This screen has no loading view and no refresh step, so both callbacks do nothing.
     */
    override fun setLoading(isLoading: Boolean) {}

    override fun refresh() {}
}
