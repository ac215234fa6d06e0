package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun HistoryActivity.refreshAdapter(scope: CoroutineScope) {
    /** Load data in a child coroutine and wait for it **/
    scope.async {
        loadHistoryItems()
    }.await()
    /** Post task on Main thread **/
    if (!singletonList.items.isNullOrEmpty() && singletonList.items?.size != 0) {
        withContext(Dispatchers.Main) {
            showHistoryList()
        }
    } else {
        withContext(Dispatchers.Main) {
            showEmptyState()
        }
    }
}
