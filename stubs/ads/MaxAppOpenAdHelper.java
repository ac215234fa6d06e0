package ads;

import android.app.Activity;

import callbacks.AdCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

import com.applovin.mediation.ads.MaxAppOpenAd;

import appopen.MaxAppOpenListener;

/** Stand-in for the maker's ads engine (absent from the repo): AppLovin MAX app-open ads; it keeps the last MaxAppOpenAd. It serves no ads. */
public class MaxAppOpenAdHelper {
    private static MaxAppOpenAdHelper instance;

    public static synchronized MaxAppOpenAdHelper getInstance() {
        if (instance == null) {
            instance = new MaxAppOpenAdHelper();
        }
        return instance;
    }

    public Object appOpenAd;

    public void loadAd(Activity activity, String adId, AppFullAdsListener listener, boolean notifyListener) {
        if (adId == null || adId.isEmpty()) {
            listener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_APPLOVIN, "Id null");
            return;
        }
        MaxAppOpenAd ad = new MaxAppOpenAd(adId.trim(), activity);
        appOpenAd = ad;
        ad.setListener(new MaxAppOpenListener(this, listener, activity, adId));
        ad.loadAd();
    }
}
