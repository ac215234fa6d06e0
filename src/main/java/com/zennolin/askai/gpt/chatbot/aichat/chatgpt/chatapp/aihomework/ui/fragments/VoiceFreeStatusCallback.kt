/*
 * Handles a reported free status for voice search: a free status sends the voice search result,
 * otherwise the count picks one of three upgrade dialogs. It is a (Boolean, Int) -> Unit object
 * holding the result fragment, so it can be passed wherever such a callback is expected.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import android.util.Log
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R

/**
 * Class representing a callback for handling the free status of a voice search feature.
 */
internal class VoiceFreeStatusCallback(
    private val fragment: ResultFragment
) : (Boolean, Int) -> Unit {
    /**
     * Invoked with the free status and a count.
     * @param isFree The free status.
     * @param count The count reported with the status.
     */
    override fun invoke(isFree: Boolean, count: Int) {
        Log.d(
            "TAG",
            "isFreeOrNot: >> " + isFree + " and count " + count + " and remin > " + fragment.gcmPreferences.getRemainingInAppPromptLimitCount()
        )
        if (!isFree) {
            Log.d("TAG", "isFreeOrNot: >> iff click tv scan")
            // Count 0 shows the free-limit dialog; 1 shows go-limitless with the second argument
            // true; any other count shows unlimited access with the fifth argument true.
            if (count == 0) {
                val headingText = fragment.resources.getString(R.string.free_limit)
                val subscribeText =
                    fragment.resources.getString(R.string.description_free_limit)
                // Each dialog call here passes true as its last argument; the scan callback's
                // matching calls pass false and are otherwise the same.
                ResultFragment.showPremiumDialog(fragment, false, headingText, subscribeText, false, true)
            } else {
                if (count != 1) {
                    val headingText =
                        fragment.resources.getString(R.string.get_unlimited_access)
                    val subscribeText =
                        fragment.resources.getString(R.string.description_unlimited_access)
                    ResultFragment.showPremiumDialog(fragment, false, headingText, subscribeText, true, true)
                } else {
                    val headingText = fragment.resources.getString(R.string.go_limitless)
                    val subscribeText = fragment.resources.getString(R.string.description_limit)
                    ResultFragment.showPremiumDialog(fragment, true, headingText, subscribeText, false, true)
                }
            }
        } else {
            // Only a free status reaches this call, and no dialog is shown then.
            fragment.sendVoiceSearchResult()
        }
    }
}
