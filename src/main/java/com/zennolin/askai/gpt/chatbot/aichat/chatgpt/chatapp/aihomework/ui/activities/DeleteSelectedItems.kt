/*
 * Deletes each selected history entry from the database, from the in-memory list and, when both of
 * its paths are set, its two files, all inside a job launched on the given scope. Once the loop
 * ends, it leaves selection mode on the main thread. It then either updates the count text or, if
 * the adapter is empty, refreshes the whole history view. The caller suspends until this job ends.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun HistoryActivity.deleteSelectedItems(scope: CoroutineScope) {
    val result = scope.launch {

        val iterator = singletonList.items?.iterator()
        while (iterator?.hasNext() == true) {
            val historyModel = iterator.next()
            if (historyModel.isSelected) {
                dbProvider.deleteHistory(historyModel.id)
                // Removing through the iterator lets the loop keep going; calling remove on the
                // list itself in the middle of iteration would make the next call to next() throw
                // a ConcurrentModificationException.
                iterator.remove() //remove selected item directly from arrayList
                // Both paths must be non-null; an entry with only one path deletes neither file.
                if(historyModel.croppedFilePath != null &&
                    historyModel.originalFilePath != null){
                    historyModel.croppedFilePath?.let {
                        val originalPath = historyModel.originalFilePath
                        val fileOne = File(it)
                        val fileTwo = File(originalPath)

                        fileOne.delete()

                        fileTwo.delete()

                    }
                }
            }

        }
        // A nonzero adapter count only rewrites the total_history_item text, for example with 3; a
        // zero count falls through to a full history refresh instead.
        if(historyPageAdapter.itemCount != 0){
            withContext(Dispatchers.Main){
                val itemsCount = historyPageAdapter.itemCount
                val text = resources.getString(R.string.total_history_item, itemsCount)
                binding.totalHistoryCount.text = text
                changeSelectionMode(false)
                historyPageAdapter.notifyDataSetChanged() //update adapter items data
            }
        }else{
            withContext(Dispatchers.Main) {
                changeSelectionMode(false)
                refreshAllHistory()
                historyPageAdapter.notifyDataSetChanged()
            }
        }

    }
    result.join()
}
