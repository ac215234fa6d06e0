/*
 * Handles the server response for an in-house ad. On success, it hands the response text to
 * DataHubHandler.parseInHouseService together with an InHouseDownloadCallback. On failure, it
 * reports the message to the AdCallback as ADS_INHOUSE.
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
import engine.app.enginev4.AdsEnum;
import engine.app.server.v2.DataHubHandler;

public final class InHouseAdsLoader implements AdResponseCallback {
    public final InAppBillingManager owner;
    public final Context context;
    public final LinearLayout layout;
    public final ViewGroup.LayoutParams params;
    public final AdCallback listener;

    public InHouseAdsLoader(InAppBillingManager owner, Context context, LinearLayout layout, ViewGroup.LayoutParams params, AdCallback listener) {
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
        // InHouseDownloadCallback needs an InHouseNativeAdsLoader as its parent, so one is built
        // from this loader's own fields, and the callback reads owner, context, layout, params and
        // listener from it.
        new DataHubHandler().parseInHouseService(context, obj.toString(), new InHouseDownloadCallback(new InHouseNativeAdsLoader(owner, context, layout, params, listener)));
    }

    @Override
    public void onFailure(int i, @Nullable String str) {
        // str may be null and is passed on as is; the int code is not used.
        this.listener.onAdFailed(AdsEnum.ADS_INHOUSE, str);
    }
}
