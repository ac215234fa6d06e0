package engine.app.adshandler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import engine.app.fcm.GCMPreferences;
import helper.EngineHelper;

/**
 * Stand-in for the maker's ads engine (absent from the repo): hears an FCM topic change. Code 0 is
 * a subscription of the full set, 1 leaving the old version's topic, 2 joining the new one's.
 */
public class AdsTopicListener implements OnCompleteListener<Void> {
    private final EngineHelper helper;
    private final String topic;
    private final int code;

    public AdsTopicListener(EngineHelper helper, String topic, int code) {
        this.helper = helper;
        this.topic = topic;
        this.code = code;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            return;
        }
        GCMPreferences preferences = helper.commonPreference;
        if (code == 1) {
            return;
        }
        if (helper.subscribedTopics != null && code == 0) {
            helper.subscribedTopics.add(topic);
            if (helper.topics != null && helper.subscribedTopics.size() == helper.topics.size()) {
                helper.subcribeAllTopicRegister(helper.topics);
            }
        } else if (code == 2) {
            preferences.setTopicAppVersion(topic);
        }
    }
}
