package engine.app.server.v2;

import android.content.Context;

import com.google.gson.Gson;

/** Stand-in for the maker's engine (absent from the repo): parses what the ad and push servers send. */
public class DataHubHandler {
    public interface InHouseCallBack {
        void onInhouseDownload(InHouse inHouse);
    }

    public interface NotificationListener {
        void pushFCMNotification(String json);
    }

    /** An in-house campaign's JSON goes to the callback as an InHouse. */
    public void parseInHouseService(Context context, String json, InHouseCallBack callBack) {
        InHouse inHouse = new Gson().fromJson(json, InHouse.class);
        if (inHouse != null) {
            callBack.onInhouseDownload(inHouse);
        }
    }

    /** A push message's data goes on to the listener as it came. */
    public void parseNotificationData(String json, NotificationListener listener) {
        listener.pushFCMNotification(json);
    }

    /** The GCM registration answer; nothing of it is kept. */
    public void parseFCMData(Context context, String json) {
    }
}
