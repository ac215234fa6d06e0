/*
 * Receives the result of a server request made for a messaging service. A success is turned into
 * text and parsed for notifications by a NotificationHandler that points back here; a failure only
 * prints the error.
 */
package app.engine;

import app.ads2.AdResponseCallback;

import engine.app.MyFirebaseMessagingService;
import engine.app.server.v2.DataHubHandler;

public final class DataHubCallback implements AdResponseCallback {
    public final MyFirebaseMessagingService service;

    public DataHubCallback(MyFirebaseMessagingService myFirebaseMessagingService) {
        this.service = myFirebaseMessagingService;
    }

    @Override
    public final void onFailure(int requestType, String error) {
        System.out.println("response on notification ERROR " + error);
    }

    @Override
    public final void onSuccess(int requestType, Object response) {
        String data = response.toString();
        new DataHubHandler().parseNotificationData(data, new NotificationHandler(this));
    }
}
