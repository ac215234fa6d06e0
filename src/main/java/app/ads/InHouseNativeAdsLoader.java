/*
 * Receives the in-house ad server response and passes its text to
 * DataHubHandler.parseInHouseService, along with an InHouseDownloadCallback that places the ad
 * using this loader's owner, context, layout, params and listener. A failed response is reported
 * to the AdCallback as ADS_INHOUSE with the given message.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdResponseCallback;
import app.billing.listeners.InAppBillingManager;
import callbacks.AdCallback;
import engine.app.adshandler.NativeAdListener2;
import engine.app.enginev4.AdsEnum;
import engine.app.server.v2.DataHubHandler;

public final class InHouseNativeAdsLoader implements AdResponseCallback {
    /**
     * InHouseDownloadCallback reads these fields directly, and they are all set in the constructor
     * before any response can arrive.
     */
    public final InAppBillingManager owner;
    public final Context context;
    public final LinearLayout layout;
    public final ViewGroup.LayoutParams params;
    public final AdCallback listener;

    public InHouseNativeAdsLoader(InAppBillingManager owner, Context context, LinearLayout layout, ViewGroup.LayoutParams params, AdCallback listener) {
        this.owner = owner;
        this.context = context;
        this.layout = layout;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void onSuccess(
            int i,
            @NonNull Object obj) {
        System.out.println("here is the response of INHOUSE " + obj);
        // The response is parsed from its toString() form, and a new DataHubHandler is created for
        // each response.
        new DataHubHandler().parseInHouseService(context, obj.toString(), new InHouseDownloadCallback(this));
    }

    @Override
    public void onFailure(int i, @Nullable String str) {
        // The status code i is ignored; only the possibly null message is forwarded.
        this.listener.onAdFailed(AdsEnum.ADS_INHOUSE, str);
    }
}
