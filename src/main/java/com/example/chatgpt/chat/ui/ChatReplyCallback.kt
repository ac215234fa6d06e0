/*
 * Decides what happens after a static-chat reply, given a flag and a chat id. When the flag is set
 * and the id equals the stored chat count, it shows a premium dialog and opens the billing page
 * only if the user confirms. With the flag set and any other id, it navigates on and stores the
 * count plus one. With the flag clear, it only navigates.
 */
package com.example.chatgpt.chat.ui

import engine.app.adshandler.AdsHelper

internal class ChatReplyCallback(private val fragment: StaticChatFragment) :
    Function2<Boolean, Int, Unit> {
    override fun invoke(chatReplyCallback: Boolean, chatId: Int) {
        if (chatReplyCallback) {
            // A null adsHelper makes this comparison false, so navigation proceeds and no count is
            // stored; e.g. count 3 with chatId 3 shows the dialog, while chatId 2 navigates and
            // stores 4.
            if (fragment.adsHelper?.chatCount == chatId) {
                fragment.showChatPremiumDialog { result ->
                    if (result) {
                        AdsHelper.openBillingPage(fragment.context, "STATIC_CHAT_FRAGMENT")
                    }
                }
                return
            } else {
                StaticChatFragment.navigateToProgressChat(fragment)
                fragment.adsHelper?.chatCount?.let {
                    fragment.adsHelper?.let { helper ->
                        val editor = helper.editor
                        // Stores the count plus one, not chatId plus one; count 2 with chatId 5
                        // stores 3.
                        editor.putInt("chat_count_limit_key", it + 1)
                        editor.apply()
                    }
                }
            }
        } else {
            StaticChatFragment.navigateToProgressChat(fragment)
        }
    }
}
