/*
 * Acts on the topic-registration reply passed in by DataHubHandler. A null message is ignored.
 * Otherwise the JSON is mapped to FCMTopicResponse, and a status of "0" marks all topics as
 * registered and stores the app version. A reqvalue in pushData that contains '#' can trigger an
 * onboarding notification.
 */
package engine.app.adshandler;

import com.google.gson.Gson;

import core.EngineHelper;
import engine.app.fcm.FCMTopicResponse;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.DataHubHandler;

public final class TopicPushListener implements DataHubHandler.NotificationListener {
    public final FcmTopicResponseHandler owner;

    public TopicPushListener(FcmTopicResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void pushFCMNotification(String message) {
        if (message != null) {
            EngineHelper helper = owner.helper;
            FCMTopicResponse fcmTopicResponse = new Gson().fromJson(message, FCMTopicResponse.class);
            // The status check sits outside the try, so only failures in the reqvalue handling are
            // caught.
            if (fcmTopicResponse.status.equalsIgnoreCase("0")) {
                GCMPreferences preferences = (GCMPreferences) helper.gcmPreferences;
                preferences.setRegisterAllTopics(true);
                preferences.setTopicAppVersion(helper.appVersion);
                if (fcmTopicResponse.pushData != null) {
                    try {
                        if (fcmTopicResponse.pushData.reqvalue != null)
                            if (fcmTopicResponse.pushData.reqvalue.contains("#")) {
                                // format: notificationId#showOnboarding#topicItem
                                String[] splitString = fcmTopicResponse.pushData.reqvalue.split("#");
                                // Example: "12#yes#3" gives id 12, flag yes and item 3; the id is
                                // stored and showOnBoardNotification gets 3. With fewer than three
                                // parts, an ArrayIndexOutOfBoundsException is thrown before
                                // anything is stored. A non-numeric item throws
                                // NumberFormatException after the id is stored. Both are caught
                                // and printed.
                                final String notificationId = splitString[0];
                                final String canShowOnboarding = splitString[1];
                                final String topicItem = splitString[2];
                                if (canShowOnboarding != null && canShowOnboarding.equalsIgnoreCase("yes")) {
                                    preferences.setOnBoardNotificationId(notificationId);
                                    helper.showOnBoardNotification(helper.context, Integer.parseInt(topicItem));
                                }
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
