/*
 * Holds the install-referrer handling for an EngineHelper. handleReferrerResult acts on a
 * connection result code. On success it reads the referrer details bundle, stores the referrer
 * string in GCMPreferences and reports it through EngineHelper.reportReferrer, then tears down the
 * client's service connection. Each other known code only passes a message to q_2.C. onSuccess and
 * onFailure only print.
 */
package engine.app.adshandler;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;

import core.EngineHelper;
import engine.app.fcm.GCMPreferences;
import referrer.ReferrerServiceClient;
import app.ads2.AdResponseCallback;

public final class InstallReferrerHandler implements AdResponseCallback {
    public final EngineHelper helper;

    public InstallReferrerHandler(EngineHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onSuccess(int responseCode, Object data) {
        System.out.println("response INApp reporting ok " + data);
    }

    // Response codes: -1 disconnected, 0 ok, 1 unavailable, 2 not supported, 3 developer error.
    public final void handleReferrerResult(int responseCode) {
        switch (responseCode) {
            case 0:
                try {
                    ReferrerServiceClient referrerClient = (ReferrerServiceClient) helper.referrerClient;
                    GCMPreferences preferences = (GCMPreferences) helper.gcmPreferences;
                    // Any exception while fetching or reading the bundle, including a null bundle,
                    // lands in the catch, which sets the referrer id to NA and clears the
                    // referral-registered flag.
                    Bundle response = (Bundle) referrerClient.fetchReferrerDetails().bundle;
                    String referrerX =
                            response.getString("install_referrer");
                    long referrerClickTimestampSeconds =
                            response.getLong("referrer_click_timestamp_seconds");
                    long installBeginTimestampSeconds =
                            response.getLong("install_begin_timestamp_seconds");

                    boolean isGooglePlayInstant =
                            response.getBoolean("google_play_instant");
                    androidx.camera.core.impl.utils.q_2.C("EngineHandler New InstallReferrer response ok.. "
                            + referrerX + "  " + referrerClickTimestampSeconds
                            + "  " + installBeginTimestampSeconds + "  " + isGooglePlayInstant
                            + "  " + preferences.getReferalRegister() + "  " + preferences.getreferrerId());
                    // The id is stored before reporting and before the connection is closed; an
                    // exception thrown by reportReferrer skips the teardown below and goes to the
                    // catch, which overwrites the id with NA.
                    preferences.setreferrerId(referrerX);
                    EngineHelper.reportReferrer(helper);

                    // close the connection to the referrer service
                    ReferrerServiceClient client = (ReferrerServiceClient) helper.referrerClient;
                    // The client's fields are written directly, and state is set before the
                    // connection is checked.
                    client.state = 3;
                    // Unbinding only when a connection is held, and nulling it afterwards, means a
                    // later pass through here skips unbindService.
                    if (client.connection != null) {
                        com.bumptech.glide.c_2.P("Unbinding from service.");
                        ((Context) client.context).unbindService((ServiceConnection) client.connection);
                        client.connection = null;
                    }
                    // The service reference is dropped even when no connection was held.
                    client.service = null;
                } catch (Exception ex) {
                    ((GCMPreferences) helper.gcmPreferences).setreferrerId("NA");
                    ((GCMPreferences) helper.gcmPreferences).setReferalRegister(false);

                }
                break;
            case 2:
                androidx.camera.core.impl.utils.q_2.C("EngineHandler New InstallReferrer Response.FEATURE_NOT_SUPPORTED");
                break;
            case 1:
                androidx.camera.core.impl.utils.q_2.C("EngineHandler New InstallReferrer Response.SERVICE_UNAVAILABLE");
                break;
            case 3:
                androidx.camera.core.impl.utils.q_2.C("EngineHandler New InstallReferrer Response.DEVELOPER_ERROR");
                break;
            case -1:
                androidx.camera.core.impl.utils.q_2.C("EngineHandler New InstallReferrer Response.SERVICE_DISCONNECTED");
                break;
            // Codes outside -1 to 3 are ignored.
            default:
        }
    }

    @Override
    public final void onFailure(int error, String failReason) {
        System.out.println("response INApp reporting Failed  " + failReason);
    }
}
