/*
 * Every action goes through open, which turns off app-open ads before launching the intent and
 * logs, instead of crashing, when no app can handle it. The rate and share links fall back to this
 * package's Play Store page when the value held in Slave is empty. shareApp on an instance only
 * calls the static shareText.
 */
package utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import engine.app.openads.AppOpenAdsHandler
import engine.app.server.v2.Slave

/** The drawer's share, rate, more-apps and feedback actions. */
class AppUtils {
    fun shareApp(activity: Activity) = shareText(activity)

    companion object {
        private fun open(activity: Activity, intent: Intent) {
            // Set before startActivity, so it stays false even when no app is found.
            AppOpenAdsHandler.allowAppOpenAds = false
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                printLog("No app for ${intent.action}: ${e.message}")
            }
        }

        // Built from the running package name, so it always points at this app's own listing.
        private fun storeLink(activity: Activity) = "https://play.google.com/store/apps/details?id=${activity.packageName}"

        /** Opens the more-apps page at url. */
        @JvmStatic
        fun oolWt(activity: Activity, url: String) = open(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

        /** Opens the app's store page to rate it. */
        @JvmStatic
        fun openRate(activity: Activity) =
            open(activity, Intent(Intent.ACTION_VIEW, Uri.parse(Slave.RATE_APP_rateurl.ifEmpty { storeLink(activity) })))

        /** Shares the app: its name, the share text and its link. */
        @JvmStatic
        fun shareText(activity: Activity) {
            val text = activity.getString(R.string.app_name) + "\n" + Slave.SHARE_TEXT + " " + Slave.SHARE_URL.ifEmpty { storeLink(activity) }
            open(activity, Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
        }

        /** Writes a mail about the app. */
        @JvmStatic
        fun sendFeedback(activity: Activity) = open(
            activity,
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback")
        )
    }
}
