/*
 * Every start reloads the shared ListHolder list in a job kept in reload, so a delete coming back
 * from HistoryItemActivity can wait for that reload and then find its row by id. onProgressChanged
 * opens HistoryItemActivity at the index it is given; onStateChanged switches selection mode on
 * and recounts the flags. isSelectionMode, selectedCount and the select-all box are reset together
 * whenever selection mode ends.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.history.HistoryRepository
import app.ui.adapter.HistoryAdapter
import app.work.listener.ProgressListener
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.helper.ListHolder
import databinding.HistoryActivityBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/**
 * The history of scans and chats, newest first. A long press starts selection; the selected rows,
 * or all of them, are deleted with their image files after a confirmation.
 */
class HistoryActivity : BaseActivity(), ProgressListener {
    lateinit var binding: HistoryActivityBinding
    /**
     * The same ListHolder that HistoryItemActivity indexes by FOR_ITEM_POSITION, so both screens
     * see the same item objects.
     */
    @JvmField
    var singletonList: ListHolder = ListHolder.instance()
    lateinit var dbProvider: HistoryRepository
    @JvmField
    var historyPageAdapter: HistoryAdapter = HistoryAdapter(this)
    @JvmField
    var isSelectionMode = false
    /**
     * Recounted from the items' flags rather than incremented, and set to 0 whenever selection
     * mode ends.
     */
    @JvmField
    var selectedCount = 0

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HistoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dbProvider = HistoryRepository.getInstance(this)
        binding.historyRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.ivBack.setOnClickListener(HistoryClickListener(this, 0))
        binding.clearChat.setOnClickListener(HistoryClickListener(this, 1))
        binding.cancelSelection.setOnClickListener(HistoryClickListener(this, 2))
        binding.selectView.setOnClickListener(HistoryClickListener(this, 3))
        binding.deleteSelected.setOnClickListener(HistoryClickListener(this, 4))
        binding.selectAllCheckbox.setOnClickListener {
            // The box's state after the click picks select-all or deselect-all; the work runs on
            // Dispatchers.Default.
            lifecycleScope.launch(Dispatchers.Default) {
                if (binding.selectAllCheckbox.isChecked) selectAllItems(this@HistoryActivity) else deselectAllItems(this@HistoryActivity)
            }
        }
        // The screen opens with the bar hidden, no flags set, a zero count and the box unchecked,
        // matching isSelectionMode's false default.
        updateSelectionMode(false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each return, so a conversation continued in HistoryItemActivity shows up here.
        refreshAllHistory()
    }

    private var reload: Job? = null

    /** Reloads the list from the database. */
    fun refreshAllHistory() {
        reload = lifecycleScope.launch(Dispatchers.IO) { refreshAdapter(this) }
    }

    fun clearAllHistory() {
        // Each row's two pictures go with it, as on the single and selected deletes.
        dbProvider.database?.getHistoryDao()?.getAllHistory()?.forEach { item ->
            item?.croppedFilePath?.let { File(it).delete() }
            item?.originalFilePath?.let { File(it).delete() }
        }
        // The paths were read from the rows above, so the files go first; clearAllTables then
        // empties every table of the database, not only the history rows.
        dbProvider.database?.clearAllTables()
    }

    fun onAllItemsDeleted() {
        changeSelectionMode(false)
    }

    /** Shows or hides the selection bar and the rows' checkboxes. */
    fun updateSelectionMode(selectionMode: Boolean) {
        binding.viewItems?.visibility = if (selectionMode) View.VISIBLE else View.GONE
        // Leaving clears every flag and the count; entering clears nothing, so a row marked just
        // before the switch stays marked.
        if (!selectionMode) {
            singletonList.items?.forEach { it.isSelected = false }
            selectedCount = 0
            binding.selectAllCheckbox?.isChecked = false
        }
        binding.selectedCountText?.text = getString(R.string.selected_count, selectedCount)
        historyPageAdapter.selectionMode = selectionMode
        historyPageAdapter.notifyDataSetChanged()
    }

    fun changeSelectionMode(selectionMode: Boolean) {
        // updateSelectionMode never writes isSelectionMode, so this is the call to use when the
        // flag must follow.
        isSelectionMode = selectionMode
        updateSelectionMode(selectionMode)
    }

    /** Asks before deleting the selected rows (true) or every row (false). */
    fun showDeleteDialog(selected: Boolean) {
        if (selected && selectedCount == 0) return
        val dialog = Dialog(this, R.style.TransparentDialog)
        dialog.setContentView(R.layout.dialog_delete)
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<TextView>(R.id.description).text =
            if (selected) getString(R.string.selected_count, selectedCount) else getString(R.string.delete_chat_history)
        dialog.findViewById<View>(R.id.yes).setOnClickListener(ConfirmDialogListener(dialog, selected, this))
        dialog.findViewById<View>(R.id.no).setOnClickListener(DismissClickListener(dialog, 0))
        dialog.show()
    }

    fun deleteSelected() {
        // A new scope not bound to this activity, so unlike deleteAll it is not cancelled when the
        // screen is destroyed.
        CoroutineScope(Dispatchers.IO).launch { deleteSelectedItems(this) }
    }

    fun deleteAll() {
        lifecycleScope.launch(Dispatchers.IO) { deleteAllItems(this) }
    }

    /** Deletes the row at position, with its image files. */
    suspend fun deleteSingleItem(activity: HistoryActivity, position: Int) = activity.deleteSingle(position)

    /**
     * Registered while the activity is constructed, as registerForActivityResult must be called
     * before the activity starts.
     */
    private val itemLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val position = result.data?.getIntExtra("KEY_ITEM_TO_DELETE", -1) ?: -1
        val id = result.data?.getIntExtra("KEY_ITEM_ID", -1)
        // Without data the position is -1, so a plain back press ends here with no delete.
        if (result.resultCode == RESULT_OK && position >= 0) {
            // The reload that onStart began may have reordered the rows since the item was opened
            // at position, so the row is found by its id once the reload is done.
            lifecycleScope.launch(Dispatchers.IO) {
                reload?.join()
                // Example: item id 42 opened at position 3 now sits at index 1, so index 1 is
                // deleted; if id 42 is gone, indexOfFirst gives -1 and takeIf stops the delete.
                singletonList.items?.indexOfFirst { it.id == id }?.takeIf { it >= 0 }?.let { deleteSingleJob(this, it) }
            }
        }
    }

    override fun onProgressChanged(total: Int) {
        val intent = Intent(this, HistoryItemActivity::class.java)
        // With IS_FROM_MAIN_ITEM absent, HistoryItemActivity reads this value as an index into
        // ListHolder.items.
        intent.putExtra("FOR_ITEM_POSITION", total)
        itemLauncher.launch(intent)
    }

    override fun onStateChanged(status: Boolean) {
        if (!isSelectionMode) {
            changeSelectionMode(true)
        }
        // Counting every flag keeps the total right whether this toggle checked or unchecked a
        // row.
        selectedCount = singletonList.items?.count { it.isSelected } ?: 0
        binding.selectedCountText?.text = getString(R.string.selected_count, selectedCount)
    }
}
