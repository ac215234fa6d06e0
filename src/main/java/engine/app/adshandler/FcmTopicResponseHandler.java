/*
 * Handles the server reply to a topic-subscription request. On success the reply is handed as text
 * to a new DataHubHandler, along with a TopicPushListener that acts on the parsed result. On
 * failure the all-topics-registered flag in GCMPreferences is set to false.
 */
package engine.app.adshandler;

import core.EngineHelper;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.DataHubHandler;
import app.ads2.AdResponseCallback;

public final class FcmTopicResponseHandler implements AdResponseCallback {
    public final EngineHelper helper;

    public FcmTopicResponseHandler(EngineHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onSuccess(int responseCode, Object data) {
        System.out.println("response FCM topic " + data);
        DataHubHandler dataHubHandler = new DataHubHandler();
        dataHubHandler.parseFCMTopicData(data.toString()
                , new TopicPushListener(this));
    }

    @Override
    public final void onFailure(int responseCode, String message) {
        System.out.println("response FCM topic Failed receiver " + message);
        ((GCMPreferences) helper.gcmPreferences).setRegisterAllTopics(false);

    }
}
