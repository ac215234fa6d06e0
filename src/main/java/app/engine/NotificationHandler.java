/*
 * Handles notification JSON parsed out of a server response, using the messaging service held by
 * its DataHubCallback as the Context. It decodes the JSON with Gson and acts only when the status
 * is "0" and a type is present. The type "master_update" sends a fresh data request through an
 * AdServiceClient when the network is up; any other type is handed to an FCMController built with
 * the application context.
 */
package app.engine;

import android.content.Context;

import engine.app.adshandler.InAppResponseHandler;
import helper.EngineHelper;
import com.google.gson.Gson;

import app.ads2.AdRequester;
import app.ads2.AdServiceClient;

import engine.app.fcm.FCMController;
import engine.app.fcm.NotificationUIResponse;
import engine.app.rest.request.DataRequest;
import engine.app.server.v2.DataHubHandler;

public final class NotificationHandler implements DataHubHandler.NotificationListener {
    public final DataHubCallback owner;

    public NotificationHandler(DataHubCallback dataHubCallback) {
        owner = dataHubCallback;
    }

    @Override // engine.app.server.v2.DataHubHandler.NotificationListener
    public final void pushFCMNotification(String json) {
        // A null payload, a status other than "0" and a missing type are all ignored without any
        // callback.
        if (json != null) {
            DataHubCallback dataHubCallback = owner;
            Context context = dataHubCallback.service;
            NotificationUIResponse notificationUIResponse = (NotificationUIResponse) new Gson().fromJson(json, NotificationUIResponse.class);
            if (notificationUIResponse.status.equalsIgnoreCase("0")) {
                String type = notificationUIResponse.type;
                if (type != null) {
                    if (type.equalsIgnoreCase("master_update")) {
                        DataRequest dataRequest = new DataRequest();
                        AdServiceClient adServiceClient = new AdServiceClient(context, new InAppResponseHandler(new EngineHelper(context), 0), 1);
                        
                        // Without a network the update request is dropped rather than retried.
                        if (adServiceClient.isNetworkAvailable())
                        {
                            AdRequester adRequester = adServiceClient.adRequester;
                            String serviceUrl = adServiceClient.adServiceUrl;
                            int adType = adServiceClient.adType;
                            adRequester.sendRequest(adType, serviceUrl, dataRequest);
                        }
                    } else {
                        new FCMController(context.getApplicationContext(), notificationUIResponse);
                    }
                }
            }
        }
    }
}
