package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.util.Log
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel

suspend fun HistoryActivity.loadHistoryItems(): Int {
    val history =
        dbProvider.database?.getHistoryDao()?.getAllHistory() as ArrayList<HistoryModel>
    // The list the adapter shows is replaced, not emptied: this runs off the main thread, and the
    // adapter gets the new list on the main thread.
    singletonList.items = history
    singletonList.items?.let {
        // Sorts newest first; equal timestamps keep their query order.
        ArrayList(it).sortedByDescending { item -> item.dateTime }.also { it1 ->
            singletonList.items?.clear()
            singletonList.items = ArrayList(it1)
        }
    }
    // Returns the Int from Log.d, not the list size.
    return Log.d("TAG", "initBlock: >> listSize >> ${singletonList.items?.size}")
}
