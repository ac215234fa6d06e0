/*
 * Clears all history in a job launched on the given scope, waits for that job to end, then
 * refreshes the history view on the main thread.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun HistoryActivity.deleteAllItems(scope: CoroutineScope) {
    val result = scope.launch {

        clearAllHistory()
    }
    result.join()
    withContext(Dispatchers.Main){
        refreshAllHistory()

    }
}
