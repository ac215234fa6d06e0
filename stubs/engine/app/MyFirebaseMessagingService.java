package engine.app;

import app.engine.DataHubCallback;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

/**
 * Stand-in for the maker's push service (absent from the repo): a message's data goes, as JSON,
 * to the app's DataHubCallback, which hands it to NotificationHandler.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        new DataHubCallback(this).onSuccess(0, new JSONObject(message.getData()).toString());
    }
}
