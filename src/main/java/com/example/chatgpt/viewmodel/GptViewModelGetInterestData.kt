/*
 * Asks the GptViewModel's repository for interest data using the given context.
 */
package com.example.chatgpt.viewmodel

import android.content.Context

suspend fun GptViewModel.getInterestData(context: Context) {
    repository.getInterestData(context)
}
