/*
 * A yes/no callback for the premium dialog that opens the billing page, tagged with this screen's
 * name, only when the answer is yes.
 */
package com.example.chatgpt.chat.ui

import engine.app.adshandler.AdsHelper

internal class ChatPremiumDialogCallback(
    private val fragment: DynamicChatFragment
) : (Boolean) -> Unit {

    override fun invoke(accepted: Boolean) {
        if (accepted) {
            AdsHelper.openBillingPage(fragment.context, "DYNAMIC_CHAT_FRAGMENT")
        }
    }
}
