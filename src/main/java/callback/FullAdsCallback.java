/*
 * Routes the launch screen's two waits back to it. The paywall's result is ignored, so closing the
 * paywall and buying both lead to showFullAdsOrDashboard. A closed full-screen ad leads to
 * startDashboard.
 */
package callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.engine.TransLaunchFullAdsActivity;

/**
 * The launch screen's two waits: the paywall's result, after which the launch ad or the dashboard
 * follows, and the launch ad's close, after which the dashboard opens.
 */
public final class FullAdsCallback implements ActivityResultCallback<Object> {
    public final TransLaunchFullAdsActivity activity;
    public final FullAdsCallback callback = this;

    public FullAdsCallback(TransLaunchFullAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        activity.showFullAdsOrDashboard();
    }

    public void onFullAdClosed() {
        activity.startDashboard();
    }
}
