/*
 * Handles two feedback clicks chosen by type, casting its three Any arguments per case. Type 0
 * finishes the chat report. It clears the fragment's pending flag, shows only the completed view,
 * and sets the shared BooleanRef that FeedbackDismissListener reads when the dialog closes. Any
 * other type submits a star rating: low ratings lead to an ad, higher ones to the rate URL.
 */
package com.example.chatgpt.chat.ui

import android.app.Dialog
import utils.printLog
import utils.logEvent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.Toast
import app.ads.AdsCounter
import app.ui.binding.CategoryBinding
import engine.app.exitapp.ExitAdsActivity
import engine.app.openads.AppOpenAdsHandler
import engine.app.server.v2.Slave
import kotlin.jvm.internal.Ref.BooleanRef

class FeedbackClickListener(
    val fe: Any,
    val ctx: Any,
    val extra: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val f = fe as ChatFragment
                val binding = ctx as CategoryBinding
                val submitted = extra as BooleanRef

                logEvent(f, "REPORT_SUBMIT")
                f.isFeedbackPending = false;
                binding.textTitle.visibility = View.GONE
                binding.btnCross.visibility = View.GONE
                binding.clMain.visibility =
                    View.GONE
                binding.cl2.visibility = View.GONE
                binding.feedbackCompleted.visibility =
                    View.VISIBLE
                // Setting element changes the same box the dismiss listener holds, so closing the
                // dialog afterwards triggers a refresh.
                submitted.element = true
            }

            else -> {
                var ratingBar = fe as RatingBar
                var ctx1 = ctx as Context
                var dialog = extra as Dialog
                val rating = ratingBar.rating

                if (ctx1 is ExitAdsActivity){
                    logEvent(ctx1, "RATE_US_SUBMIT_BTN_STAR_")
                }

                // Zero means no stars were chosen, so a toast shows and the dialog stays open.
                if (rating == 0f) {
                    Toast.makeText(ctx1, "Please select rating stars", Toast.LENGTH_SHORT).show()
                } else if (rating in 0f..3f) {
                    printLog("Rate App URL is 0 PPPP")
                    dialog.dismiss()
                    AdsCounter.showAd(ctx1)

                } else {
                    printLog("Rate App URL is 0 ")
                    // App-open ads are turned off before leaving for the browser.
                    AppOpenAdsHandler.allowAppOpenAds = false
                    try {
                        printLog("Rate App URL is ${Slave.RATE_APP_rateurl}")
                        val browserIntent1 = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(Slave.RATE_APP_rateurl)
                        )
                        // NEW_TASK lets a context that is not an activity start the view intent.
                        browserIntent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        ctx1.startActivity(browserIntent1)
                    } catch (anfe: Exception) {
                        printLog("Rate App URL is exp  ${anfe.message}")
                    }
                    // The dialog closes whether the intent started or threw.
                    dialog.dismiss()
                }
            }
        }

    }
}
