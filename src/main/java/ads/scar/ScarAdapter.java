package ads.scar;

import android.content.Context;

import ad.AdLoadListener;
import ad.AdMetadata;
import ad.ScarAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

import query.QueryInfoHolder;

/** The base class for SCAR ads that are loaded through an AdRequest. */
public abstract class ScarAdapter implements ScarAd {
  public final AdMetadata config;
  public final QueryInfoHolder adUnit;
  public final com.unity3d.scar.adapter.common.b_2 errorHandler;

  public ScarAdapter(
      Context context,
      AdMetadata config,
      QueryInfoHolder adUnit,
      com.unity3d.scar.adapter.common.b_2 errorHandler) {

    this.config = config;
    this.adUnit = adUnit;
    this.errorHandler = errorHandler;
  }

  @Override
  public final void loadAd(AdLoadListener listener) {
    // Without a query info holder no AdRequest can be built, so the failure goes to the error
    // handler and doLoad is never called; the load listener then gets no callback.
    if (adUnit != null) {
      // The request pairs the held query info with the ad string from the metadata.
      AdInfo adInfo = new AdInfo(adUnit.getQueryInfo(), config.getAdString());

      AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).build();

      doLoad(adRequest, listener);
    } else {
      com.unity3d.scar.adapter.common.a_2 wrapperError = com.unity3d.scar.adapter.common.a_2.a(config);

      errorHandler.handleError(wrapperError);
    }
  }

  /**
   * Subclasses must implement this method.
   *
   * @param adRequest the AdRequest to use to load the ad.
   */
  public abstract void doLoad(AdRequest adRequest, AdLoadListener listener);
}
