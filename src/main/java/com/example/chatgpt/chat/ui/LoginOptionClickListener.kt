/*
 * Turns a click on one button of an EmailLoginBottomSheet into an action chosen by the fixed
 * option index. Most options log an analytics event, pass one LoginType to the sheet's callback
 * and then dismiss the sheet, always in that order. Option 4 only dismisses the sheet. Option 5
 * shares the clipboard's first item through a chooser before dismissing. Every index not listed,
 * including negatives and values above 13, falls to the else branch.
 */
package com.example.chatgpt.chat.ui

import android.content.ClipboardManager
import utils.logEvent
import android.content.Context
import android.content.Intent
import android.view.View
import com.application.appsrc.utils.LoginType
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R

/**
 * The option is never reassigned, so each instance takes the same branch on every click. The sheet
 * supplies the callback, the context and the dismiss call.
 */
class LoginOptionClickListener(
    val sheet: EmailLoginBottomSheet,
    val option: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The mapping from index to LoginType is fixed only here; for example, 6 selects
        // OUTLOOK_MAIL and 13 selects ZOHO_MAIL.
        when (option) {

            0 -> {
                // Gmail mail Click
                logEvent(sheet, "DASHBOARD_PAGE_GMAIL_LOGIN_BUTTON")
                // The callback receives the choice before dismiss runs, so the caller gets the
                // selection even though the sheet closes right after.
                sheet.callback.invoke(LoginType.GOOGLE_MAIL)
                sheet.dismiss()
            }

            1 -> {
                // CHAMP  mail Click
                logEvent(sheet, "DASHBOARD_PAGE_MAIL_CHAMP_LOGIN_BUTTON")
                sheet.callback.invoke(LoginType.CHAMP_MAIL)
                sheet.dismiss()
            }

            2 -> {
                // Yandex mail Click
                logEvent(sheet, "DASHBOARD_PAGE_YANDEX_LOGIN_BUTTON")
                sheet.callback.invoke(LoginType.YANDEX_MAIL)
                sheet.dismiss()
            }

            3 -> {
                // Gmx mail Click
                logEvent(sheet, "DASHBOARD_PAGE_GMX_LOGIN_BUTTON")
                sheet.callback.invoke(LoginType.GMX_MAIL)
                sheet.dismiss()
            }

            // No event is logged and no callback is invoked, so the caller receives no LoginType
            // when this option is used.
            4 -> {
                // Close the sheet
                sheet.dismiss()

            }

            5 -> {
                // Share the clipboard text, then close the sheet
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"

                // The sheet must be attached to a context here, because the result of the safe
                // call is cast to a non-null ClipboardManager and that cast throws on null.
                val clipboardManager = sheet.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = clipboardManager.primaryClip
                // Only item 0 of the clip is read, and a missing clip gives null text, which is
                // still put into the intent.
                val text = clipData?.getItemAt(0)?.text?.toString()
                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                // The chooser uses the app name as its title.
                sheet.startActivity(Intent.createChooser(shareIntent, sheet.getString(R.string.app_name)))
                sheet.dismiss()

            }

            6 -> {
                // Outlook mail Click
                logEvent(sheet, "DASHBOARD_PAGE_OUTLOOK_LOGIN_BUTTON")
                sheet.callback.invoke(LoginType.OUTLOOK_MAIL)
                sheet.dismiss()
            }

            7 -> {
                // Yahoo mail Click
                logEvent(sheet, "DASHBOARD_PAGE_YAHOO_LOGIN_BUTTON")
                sheet.callback.invoke(LoginType.YAHOO_MAIL)
                sheet.dismiss()
            }

            8 -> {
                // Exchange mail Click
                logEvent(sheet, "DASHBOARD_PAGE_EXCHANGE_LOGIN_BUTTON")
                sheet.callback.invoke(LoginType.EXCHANGE_MAIL)
                sheet.dismiss()
            }

            9 -> {
                // iCloud mail Click
                logEvent(sheet, "DASHBOARD_PAGE_ICLOUD_LOGIN_BUTTON")
                sheet.callback.invoke(LoginType.ICLOUD_MAIL)
                sheet.dismiss()
            }

            10 -> {
                // Microsoft mail Click
                logEvent(sheet, "DASHBOARD_PAGE_MICROSOFT_LOGIN_BUTTON")
                sheet.callback.invoke(LoginType.MICROSOFT_MAIL)
                sheet.dismiss()
            }

            11 -> {
                // Aol mail Click
                logEvent(sheet, "DASHBOARD_PAGE_AOI_MAIL_LOGIN_BUTTON")
                // The event name and the LoginType constant are used exactly as spelled.
                sheet.callback.invoke(LoginType.AOI_MAIL_MAIL)
                sheet.dismiss()
            }

            12 -> {
                // Mail.com mail Click
                logEvent(sheet, "DASHBOARD_PAGE_MAIL_COM_LOGIN_BUTTON")
                sheet.callback.invoke(LoginType.MAIL_MAIL)
                sheet.dismiss()
            }

            13 -> {
                // Zoho mail Click
                logEvent(sheet, "DASHBOARD_PAGE_ZOHO_LOGIN_BUTTON")
                sheet.callback.invoke(LoginType.ZOHO_MAIL)
                sheet.dismiss()
            }

            else -> {
                // Proton mail Click
                logEvent(sheet, "DASHBOARD_PAGE_PROTON_LOGIN_BUTTON")
                // For example, option 14 or -1 both end up here and select PROTON_MAIL.
                sheet.callback.invoke(LoginType.PROTON_MAIL)
                sheet.dismiss()
            }
        }
    }
}
