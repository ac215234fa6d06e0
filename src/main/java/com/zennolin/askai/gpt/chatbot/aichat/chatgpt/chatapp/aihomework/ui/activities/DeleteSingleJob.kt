package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * The count and removal notice run only after the delete job has finished, so they see the list as
 * the delete left it.
 */
suspend fun HistoryActivity.deleteSingleJob(scope: CoroutineScope, i: Int) {
    /** Run the delete job in a child coroutine and wait for it **/
    scope.async {
        deleteSingleItem(
            this@deleteSingleJob, i,
        )
    }.await()
    /** Post task on Main thread **/
    withContext(Dispatchers.Main) {
        updateCountAfterDelete(i)
    }
}
