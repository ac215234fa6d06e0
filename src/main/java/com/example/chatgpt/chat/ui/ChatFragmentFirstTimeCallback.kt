/*
 * Only when invoked with true, clears the fragment's firstTimeChat flag and then runs its
 * limit-checked initChat.
 */
package com.example.chatgpt.chat.ui

class ChatFragmentFirstTimeCallback(private val fragment: ChatFragment) : Function1<Boolean, Unit> {
    override fun invoke(isFirstTime: Boolean) {
        if (isFirstTime) {
            fragment.gcmPreferences.firstTimeChat = false
            fragment.initChat()
        }
    }
}
