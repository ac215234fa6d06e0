package engine.app.adshandler;

import android.app.Activity;
import android.os.Bundle;

import engine.app.listener.AppFullAdsListener;

/**
 * Stand-in for the maker's full-page promotion screen (absent from the repo). Its campaign image
 * can't be fetched here, so it reports the failure to the waiting listener and closes.
 */
public class FullPagePromo extends Activity {
    public static AppFullAdsListener fullAdsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppFullAdsListener listener = fullAdsListener;
        fullAdsListener = null;
        if (listener != null) {
            listener.onFullAdFailed(engine.app.enginev4.AdsEnum.FULL_ADS_INHOUSE, "No campaign");
        }
        finish();
    }
}
