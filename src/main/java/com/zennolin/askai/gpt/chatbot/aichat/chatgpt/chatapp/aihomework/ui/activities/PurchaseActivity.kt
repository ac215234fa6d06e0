/*
 * Shows no layout: onCreate opens the billing page tagged DASHBOARD_PRO and finishes straight
 * away.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.os.Bundle
import engine.app.adshandler.AdsHelper

/** The dashboard's Pro button: the plans are on the billing page. */
class PurchaseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdsHelper.openBillingPage(this, "DASHBOARD_PRO")
        finish()
    }
}
