/*
 * Turns a parsed InHouse campaign into a view inside the parent loader's layout, choosing the kind
 * of view by campType. "image" and "deeplink" campaigns load the image at src through
 * InAppBillingManager.loadInhouseImage. Any other non-empty type inflates a web layout, fills it
 * with the campaign html and attaches it. Some campaign values are also copied into fields of the
 * parent's InAppBillingManager.
 */
package app.ads;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.billing.listeners.InAppBillingManager;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;

import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.InHouse;

public final class InHouseDownloadCallback implements DataHubHandler.InHouseCallBack {
    /**
     * Supplies the owner, context, layout, params and listener used in every branch.
     */
    public final InHouseNativeAdsLoader parent;

    public InHouseDownloadCallback(InHouseNativeAdsLoader parent) {
        this.parent = parent;
    }

    @Override
    public void onInhouseDownload(@NonNull InHouse inHouse) {
        // A null or empty campType matches no branch, so nothing is shown and the listener is not
        // called.
        if (inHouse.campType != null && !inHouse.campType.equals("")) {
            // Matching ignores case, so "IMAGE" or "Image" also take this branch.
            if (inHouse.campType.equalsIgnoreCase("image")) {
                InAppBillingManager.loadInhouseImage(parent.owner, parent.context, parent.layout, inHouse.src, parent.params, parent.listener);
                String str = inHouse.clicklink;
                // Only a non-empty clicklink replaces the owner's billingClient value, so an
                // earlier value survives a campaign that has none.
                if (str != null && !str.isEmpty()) {
                    parent.owner.billingClient = inHouse.clicklink;
                }
            } else if (inHouse.campType.equalsIgnoreCase("deeplink")) {
                InAppBillingManager.loadInhouseImage(parent.owner, parent.context, parent.layout, inHouse.src, parent.params, parent.listener);
                // For the deeplink case, the campaign type and its click_value are stored on the
                // owner.
                parent.owner.listener = inHouse.campType;
                parent.owner.purchasesListener = inHouse.click_value;
            } else {
                // Inflated with attachToRoot false, so it is added explicitly below after
                // loadInhouseWeb has filled it.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(parent.context).inflate(R.layout.ad_inhouse_web, parent.layout, false);
                InAppBillingManager.loadInhouseWeb(parent.owner, inHouse.campType, linearLayout, inHouse.html, parent.listener);
                parent.layout.addView(linearLayout);
                // Only this branch calls onAdLoaded here; the image branches pass the listener to
                // loadInhouseImage instead.
                parent.listener.onAdLoaded(parent.layout);
            }
        }
    }
}
