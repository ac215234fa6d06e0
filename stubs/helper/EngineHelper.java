package helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.DataHubPreference;

/**
 * Stand-in for the maker's engine (absent from the repo): it asks the ad server for the ad
 * settings and keeps the FCM topics. The ad server can't be reached here, so a request leaves the
 * remote flags empty and goes straight on to its next step.
 */
public class EngineHelper {
    public final Context context;
    public final DataHubPreference preference;
    public final GCMPreferences commonPreference;
    public final DataHubHandler dataHubHandler = new DataHubHandler();
    public String topicAppVersion;
    public ArrayList<String> topics;
    public ArrayList<String> subscribedTopics;

    public EngineHelper(Context context) {
        this.context = context;
        this.preference = new DataHubPreference(context);
        this.commonPreference = new GCMPreferences(context);
    }

    /** Requests the ad settings (the cache request when isCache), then runs next on the main thread. */
    public void requestAds(boolean isCache, Runnable next) {
        new Handler(Looper.getMainLooper()).post(next);
    }

    /**
     * Registers the subscribed topics with the engine's server. That server can't be reached here,
     * so nothing is recorded as registered.
     */
    public void subcribeAllTopicRegister(ArrayList<String> topics) {
    }
}
