/*
 * Callback for the in-house full-page promo request. A successful reply is parsed by a new
 * DataHubHandler, which receives the FullPagePromo as both its first and third arguments. A
 * failure reports FULL_ADS_INHOUSE to the static FullPagePromo.fullAdsListener, if one is set. It
 * then clears that listener, so the listener hears about a failure only once.
 */
package engine.app.adshandler;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;
import engine.app.server.v2.DataHubHandler;
import app.ads2.AdResponseCallback;

public final class InHouseResponseHandler implements AdResponseCallback {
    public final FullPagePromo promo;

    public InHouseResponseHandler(FullPagePromo promo) {
        this.promo = promo;
    }

    @Override
    public final void onSuccess(int responseCode, Object data) {
        System.out.println("here is the response of INHOUSE " + data);
        DataHubHandler dataHubHandler = new DataHubHandler();
        dataHubHandler.parseInHouseService(promo, data.toString(), promo);
    }

    @Override
    public final void onFailure(int responseCode, String failReason) {
        System.out.println("here is the onerr " + failReason);
        AppFullAdsListener appFullAdsListener = FullPagePromo.fullAdsListener;
        if (appFullAdsListener != null) {
            appFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_INHOUSE, failReason);
            FullPagePromo.fullAdsListener = null;
        }
    }
}
