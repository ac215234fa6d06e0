/*
 * Wraps the app's default SharedPreferences, with one shared editor and two readers.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.chatgpt.chat.model.HistoryModelData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The AI-entry screens' stored values in the default SharedPreferences: the saved answers under
 * "history_data" and the number of answers asked for under "chat_count_limit_key".
 */
public class ChatCountPreferences {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public ChatCountPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The editor is created once and reused. Changes made through it take effect only after
        // apply or commit.
        editor = prefs.edit();
    }

    public ArrayList<HistoryModelData> loadHistory() {
        // With no saved history the stored string is null and Gson returns null, so callers get
        // null, not an empty list.
        return new Gson().fromJson(prefs.getString("history_data", null), new TypeToken<ArrayList<HistoryModelData>>() {
        }.getType());
    }

    public Integer getChatCount() {
        // An unset key reads as 0.
        return prefs.getInt("chat_count_limit_key", 0);
    }
}
