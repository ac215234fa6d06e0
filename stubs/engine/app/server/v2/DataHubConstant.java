package engine.app.server.v2;

import android.content.Context;

/** Stand-in for the engine's constants (the maker's engine is not in the repo). */
public class DataHubConstant {
    /** A stored value that was never set. */
    public static final String KEY_NA = "NA";
    /** The app's id at the AI backend, sent with every request. */
    public static final String APP_ID = "aihomework";
    /** The engine talks to the live ad servers, not the staging ones. */
    public static final boolean IS_LIVE = true;
    /** Set from DataHubPreference when the app launches. */
    public static int APP_LAUNCH_COUNT = 0;

    public DataHubConstant(Context context) {
    }

    /** The ad settings the app ships with: none, so every flag stays empty. */
    public String parseAssetData() {
        return "{}";
    }

    /** The engine's about page: the app's own AboutUsActivity. */
    public Class<?> showAboutUsPage() {
        return com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.AboutUsActivity.class;
    }
}
