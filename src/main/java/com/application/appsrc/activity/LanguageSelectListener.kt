/*
 * Each row's listener carries its position; a tap rewrites every model's flag and redraws the
 * whole list, since the previously checked row could be anywhere.
 */
package com.application.appsrc.activity

import android.view.View

/** A tap on a language row checks that row alone. */
class LanguageSelectListener(private val activity: LanguageActivity, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.languages?.forEachIndexed { index, language -> language.languageSelected = index == position }
        activity.selectedLanguage = position
        activity.adapter?.notifyDataSetChanged()
    }
}
