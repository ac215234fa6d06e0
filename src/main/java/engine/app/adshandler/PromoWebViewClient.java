/*
 * WebView client for in-house ads that treats an HTTP auth request as a failed load. With type 0
 * the target is a full-page promo Activity. There, a set static full-ads listener receives
 * FULL_ADS_INHOUSE, the activity is finished and the listener is cleared. Any other type casts the
 * target to AdCallback and reports ADS_INHOUSE.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;

public final class PromoWebViewClient extends WebViewClient {
    public final int type;
    public final Object target;

    public PromoWebViewClient(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        switch (type) {
            case 0:
                // The default auth handling runs first in both branches; with type 0 and no
                // listener set, nothing else happens.
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                if (FullPagePromo.fullAdsListener != null) {
                    FullPagePromo.fullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_INHOUSE, "failed in house");
                    ((Activity) target).finish();
                    FullPagePromo.fullAdsListener = null;
                }
                break;
            default:
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                ((AdCallback) target).onAdFailed(AdsEnum.ADS_INHOUSE, "failed in house");
        }
    }
}
