package engine.app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the engine's preference store (the maker's engine is not in the repo). Every value
 * persists in the app's SharedPreferences file "gcm_preferences".
 */
public class GCMPreferences {
    private final SharedPreferences preferences;

    public GCMPreferences(Context context) {
        preferences = context.getSharedPreferences("gcm_preferences", Context.MODE_PRIVATE);
    }

    private void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public boolean isFirsttime() {
        return preferences.getBoolean("first_time", true);
    }

    public void setFirstTime(boolean value) {
        put("first_time", value);
    }

    public void setFirsttimeString(String value) {
        put("first_time_string", value);
    }

    public int getLanguage() {
        return preferences.getInt("language", 0);
    }

    public void setLanguage(int index) {
        put("language", index);
    }

    public void languagePageShown(boolean shown) {
        put("language_page_shown", shown);
    }

    public boolean getFirstTimeChat() {
        return preferences.getBoolean("first_time_chat", true);
    }

    public void setFirstTimeChat(boolean value) {
        put("first_time_chat", value);
    }

    public int getRemainingInAppPromptLimitCount() {
        return preferences.getInt("remaining_inapp_prompt_limit_count", 0);
    }

    public void setRemainingInAppPromptLimitCount(int count) {
        put("remaining_inapp_prompt_limit_count", count);
    }

    public int getAfterSplashCount() {
        return preferences.getInt("after_splash_count", 0);
    }

    public void setAfterSplashCount(int count) {
        put("after_splash_count", count);
    }

    public String isDoNotShow() {
        return preferences.getString("do_not_show", "false");
    }

    public void setDoNotShow(String value) {
        put("do_not_show", value);
    }

    public void setSplashName(String name) {
        put("splash_name", name);
    }

    public void setTransLaunchName(String name) {
        put("trans_launch_name", name);
    }

    public void setDashboardName(String name) {
        put("dashboard_name", name);
    }

    public boolean getGCMRegister() {
        return preferences.getBoolean("gcm_register", false);
    }

    public void setGCMRegister(boolean registered) {
        put("gcm_register", registered);
    }

    public String getGCMID() {
        return preferences.getString("gcm_id", "NA");
    }

    public String getTopicAppVersion() {
        return preferences.getString("topic_app_version", "");
    }

    public void setTopicAppVersion(String version) {
        put("topic_app_version", version);
    }

    public boolean getRegisterAllTopics() {
        return preferences.getBoolean("register_all_topics", false);
    }

    public boolean getAllSubscribeTopic() {
        return preferences.getBoolean("all_subscribe_topic", false);
    }

    public long getFullAdsTimingExits() {
        return preferences.getLong("full_ads_timing_exits", 0L);
    }

    public void setFullAdsTimingExits(long value) {
        put("full_ads_timing_exits", value);
    }
}
