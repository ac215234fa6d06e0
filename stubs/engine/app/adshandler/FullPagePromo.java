package engine.app.adshandler;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import engine.app.listener.AppFullAdsListener;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.InHouse;

/**
 * Stand-in for the maker's full-page promotion screen (absent from the repo). Its campaign image
 * can't be fetched here, so it reports the failure to the waiting listener and closes. A campaign
 * handed in keeps its click link, and its HTML as the landing page.
 */
public class FullPagePromo extends Activity implements DataHubHandler.InHouseCallBack {
    public static AppFullAdsListener fullAdsListener;
    public String clickUrl;
    public String landingPageUrl;
    public String landingPageData;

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

    @Override
    public void onInhouseDownload(InHouse inHouse) {
        clickUrl = inHouse.clicklink;
        landingPageUrl = inHouse.src;
        landingPageData = inHouse.html;
    }

    /** Shows the campaign's landing page HTML in place of the promo. */
    public static void showLandingPage(Activity activity, FullPagePromo promo) {
        WebView webView = new WebView(activity);
        webView.loadDataWithBaseURL(promo.landingPageUrl, promo.landingPageData, "text/html", "UTF-8", null);
        activity.setContentView(webView);
    }
}
