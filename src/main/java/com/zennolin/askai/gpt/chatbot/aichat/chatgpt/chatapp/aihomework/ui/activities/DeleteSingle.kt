/*
 * Deletes the history entry at the given position from the database, from the in-memory list and,
 * when both of its paths are set, its two files; if the list ends up empty, the history view is
 * refreshed on the main thread.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun HistoryActivity.deleteSingle(position: Int) {

    singletonList.items?.get(position).let {
        Log.d("TAG", "deleteSingle: >> result $it")
        // A null list or a null entry returns at once, which also skips the empty-list refresh.
        if (it == null) return
        dbProvider.deleteHistory(it.id)
        singletonList.items?.remove(it) //remove selected item directly from arrayList
        if(it.croppedFilePath != null &&
            it.originalFilePath != null){
            val originalPath = it.originalFilePath
            val fileOne = File(it.croppedFilePath)
            val fileTwo = File(originalPath)

            fileOne.delete()
            fileTwo.delete()
        }
    }
    if(singletonList.items?.size == 0){
        withContext(Dispatchers.Main){
            refreshAllHistory()
        }
    }
}
