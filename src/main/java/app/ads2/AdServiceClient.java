/*
 * Picks endpoint URLs for either the live or staging backend and sends ad requests through an
 * AdRequester, which it creates with itself as the callback target. Results arriving through
 * onSuccess or onFailure go unchanged to the listener given at construction, keyed by request
 * code. setPlacement writes a placement straight into that requester's field. loadInhouseBanner
 * sends the in-house banner request with this client's adType, but only when isNetworkAvailable
 * finds Wi-Fi or mobile data.
 */
package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import engine.app.rest.request.DataRequest;
import engine.app.server.v2.DataHubConstant;

import java.lang.ref.WeakReference;

public final class AdServiceClient implements AdResponseCallback{

    public final String adServiceUrl;
    public final String inhouseBannerUrl;
    public final String checkAppStatusUrl, referralUrl, gcmRequestUrl, gcmV4Url;
    public final String notificationUrl;
    public final AdRequester adRequester;
    /**
     * Holds the Context weakly, so this client does not keep it from being garbage-collected;
     * get() returns null once it has been.
     */
    public final WeakReference<Context> contextRef;
    public final AdResponseCallback listener;
    /**
     * Not final, and set only in the live branch, so both stay null on staging.
     */
    public String inAppReportUrl, experimentReportUrl;

    /**
     * Passed as the first argument of every request this client sends.
     */
    public final int adType;

    public AdServiceClient(Context context, AdResponseCallback listener, int adType) {
        contextRef=new WeakReference<>(context);
        this.listener=listener;
        this.adType = adType ;
        // Uses the context as it stands during construction and hands this client, not listener,
        // to the requester as its callback.
        adRequester=new AdRequester(contextRef.get(),this);

        // IS_LIVE is read once per instance, and the URL fields are final, so changing the flag
        // later does not affect an existing client.
        if (DataHubConstant.IS_LIVE) {
            adServiceUrl = "https://adhub.example/engine/adservicevfour/adsresponse?engv=7";
            checkAppStatusUrl = "https://adhub.example/engine/adservicevfour/checkappstatus?engv=7";
            referralUrl = "https://adhub.example/engine/gcm/requestreff?engv=7";
            inhouseBannerUrl = "https://adhub.example/engine/adservicevfour/inhousbanner?engv=7";
            inAppReportUrl = "https://adhub.example/engine/inappreporting/successInapp?engv=7";
            experimentReportUrl = "https://adhub.example/engine/experimentservice/report?engv=7";
            gcmRequestUrl = "https://pushhub.example/engine/gcm/requestgcm?engv=7";
            notificationUrl = "https://pushhub.example/engine/gcm/requestnotification?engv=7";
            gcmV4Url = "https://pushhub.example/engine/gcm/requestgcmv4?engv=7";
        } else {
            // Staging endpoints, mostly plain http.
            adServiceUrl = "http://staging.example/test/adservice/adsresponse?engv=7";
            checkAppStatusUrl = "http://staging.example/test/adservice/checkappstatus?engv=7";
            referralUrl = "http://staging.example/test/gcm/requestreff?engv=7";
            inhouseBannerUrl = "http://staging.example/test/adservice/inhousbanner?engv=7";
            gcmRequestUrl = "http://staging.example/test/gcm/requestgcm?engv=7";
            gcmV4Url = "https://adhub.example/engine//gcm/requestgcmv4?engv=7";
            notificationUrl = "http://staging.example/test/gcm/requestnotification?engv=7";
        }

    }

    @Override
    public void onSuccess(int request, Object response) {
        // Relays unchanged; the request code lets the listener match the result to the request
        // that produced it.
        listener.onSuccess(request,response);
    }

    @Override
    public void onFailure(int request, String errorMessage) {
        listener.onFailure(request, errorMessage);
    }

    // Only known placements are accepted; any other value leaves the current one unchanged.
    public void setPlacement(String placement) {
        // A null argument throws NullPointerException from this string switch.
        switch (placement) {
            case "bottom_banner":
                adRequester.placement = "bottom_banner";
                break;
            case "native_large":
                adRequester.placement = "native_large";
                break;
            case "top_banner":
                adRequester.placement = "top_banner";
                break;
            case "native_medium":
                adRequester.placement = "native_medium";
                break;
            case "exit_full_ads":
                adRequester.placement = "exit_full_ads";
                break;
            case "launch_full_ads":
                adRequester.placement = "launch_full_ads";
                break;
            case "cp_start":
                adRequester.placement = "cp_start";
                break;
            case "banner_rectangle":
                adRequester.placement = "banner_rectangle";
                break;
            case "cp_exit":
                adRequester.placement = "cp_exit";
                break;
            case "banner_large":
                adRequester.placement = "banner_large";
                break;
            case "full_ads":
                adRequester.placement = "full_ads";
                break;
            default:
                break;
        }
    }

    public boolean isNetworkAvailable() {

        Context context = (Context) this.contextRef.get();
        boolean isOnline = false;

        // A missing ConnectivityManager and no active network both fall through to false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // 1 is Wi-Fi, 0 is mobile data
                if (activeNetworkInfo.getType() != 1) {
                    if (activeNetworkInfo.getType() == 0) {
                        isOnline = true;
                    }
                } else {
                    isOnline = true;
                }
            }
        }

        return isOnline;
    }


    public void loadInhouseBanner(DataRequest dataRequest) {
        System.out.println("here is the INHOUSE_URL " + inhouseBannerUrl);

        // When offline, nothing is sent and no callback is fired from here, so the listener hears
        // nothing for that call.
        if (isNetworkAvailable()) {
            // Goes out with this client's adType and the in-house banner URL, using whatever
            // placement was last set on the requester.
            adRequester.sendRequest(adType, inhouseBannerUrl, dataRequest);
        }
    }

}
