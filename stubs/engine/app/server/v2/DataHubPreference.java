package engine.app.server.v2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the engine's launch data store (the maker's engine is not in the repo): the launch
 * count goes up by one each time the app process starts, and persists.
 */
public class DataHubPreference {
    private static boolean countedThisProcess;
    private final SharedPreferences preferences;

    public DataHubPreference(Context context) {
        preferences = context.getSharedPreferences("datahub_preferences", Context.MODE_PRIVATE);
        synchronized (DataHubPreference.class) {
            if (!countedThisProcess) {
                countedThisProcess = true;
                preferences.edit().putInt("app_launch_count", preferences.getInt("app_launch_count", 0) + 1).apply();
            }
        }
    }

    public String getAppLaunchCount() {
        return String.valueOf(preferences.getInt("app_launch_count", 1));
    }

    public String getAppVersion() {
        return preferences.getString("app_version", DataHubConstant.KEY_NA);
    }

    public void setAdsResponse(String response) {
        preferences.edit().putString("ads_response", response).apply();
    }

    public void setCdoCount(int count) {
        preferences.edit().putInt("cdo_count", count).apply();
    }

    public void setAppName(String name) {
        preferences.edit().putString("app_name", name).apply();
    }
}
