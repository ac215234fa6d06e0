/*
 * Loads and shows one interstitial ad: the constructor fixes the ad unit id and builds the
 * listener holder, doLoad routes load events through that holder, and show either displays the
 * loaded ad or reports an error.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import ad.AdLoadListener;
import ad.AdMetadata;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import query.QueryInfoHolder;

/** The adapter class for Scar interstitial ads. */
public final class ScarInterstitialAdapter extends ScarAdapter {
  public final InterstitialAd interstitial;
  public final InterstitialListenerHolder listenerHolder;

  public ScarInterstitialAdapter(
          Context context,
          QueryInfoHolder adUnit,
          AdMetadata config,
          com.unity3d.scar.adapter.common.b_2 errorHandler,
          ScarInterstitialAdHandler interstitialAdHandler) {
    super(context, config, adUnit, errorHandler);
    interstitial = new InterstitialAd(context);
    interstitial.setAdUnitId(config.getAdUnitId());
    listenerHolder = new InterstitialListenerHolder(interstitialAdHandler);
  }

  @Override
  public final void show(Activity activity) {
    if (interstitial.isLoaded()) {
      interstitial.show();
    } else {
      // Showing before a load has finished is reported through errorHandler instead of calling
      // show.
      com.unity3d.scar.adapter.common.a_2 error = com.unity3d.scar.adapter.common.a_2.b(config);

      errorHandler.handleError(error);
    }
  }

  @Override
  public final void doLoad(AdRequest adRequest, AdLoadListener listener) {
    InterstitialListenerHolder listenerHolder = this.listenerHolder;

    interstitial.setAdListener(listenerHolder.getListener());

    // The callback is stored before loadAd so the holder can reach it when the load completes; a
    // later doLoad replaces it, and the earlier listener is no longer told.
    listenerHolder.setCallback(listener);

    interstitial.loadAd(adRequest);
  }
}
