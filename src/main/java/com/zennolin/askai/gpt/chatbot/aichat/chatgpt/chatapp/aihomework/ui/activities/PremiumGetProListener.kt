/*
 * A private constructor takes both roles' fields as nullable, and each public constructor fills
 * one set, so onClick tells the roles apart by whether resultFragment is set.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.app.Dialog
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.example.chatgpt.interest.InterestFragment
import com.google.gson.Gson
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments.ResultFragment
import engine.app.adshandler.AdsHelper
import kotlin.jvm.internal.Ref
import prefs.ChatCountPreferences

/**
 * Two buttons: a premium dialog's Get Pro, which opens the billing page, and the interests'
 * button, which keeps the chosen interests' category ids for the "For You" questions (when any
 * was chosen) and goes back.
 */
class PremiumGetProListener private constructor(
    private val dialog: Dialog?,
    private val resultFragment: ResultFragment?,
    private val isComplete: Ref.BooleanRef?,
    private val interestFragment: InterestFragment?
) : View.OnClickListener {

    constructor(dialog: Dialog, fragment: ResultFragment) : this(dialog, fragment, null, null)

    constructor(isComplete: Ref.BooleanRef, fragment: InterestFragment, mode: Int) : this(null, null, isComplete, fragment)

    override fun onClick(view: View?) {
        if (resultFragment != null) {
            dialog?.dismiss()
            AdsHelper.openBillingPage(resultFragment.context, "RESULT_FRAGMENT")
            return
        }
        val fragment = interestFragment ?: return
        // isComplete is a shared Ref box, so the fragment can change it after this listener is
        // built and the click sees the current value.
        if (isComplete?.element == true) {
            val editor = ChatCountPreferences(fragment.requireContext()).editor
            // The ids are stored as a JSON array; a selection of 3 and 7 becomes something like
            // [3,7].
            editor.putString("SelectedInterestCatId", Gson().toJson(fragment.selectedCategoryIds?.toList())).apply()
        }
        // Goes back whether or not anything was saved.
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
