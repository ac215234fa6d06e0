package ads.scar;

import ad.AdLoadListener;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/** The class for holding listeners for interstitial ads and managing access to those listeners. */
public final class InterstitialListenerHolder {
  public final AdListenerWrapper listener;
  public final com.unity3d.scar.adapter.common.d_2 handler;
  /**
   * Stays null until setCallback runs; while it is null the wrapper skips the load notification.
   */
  public AdLoadListener callback;

  public InterstitialListenerHolder(ScarInterstitialAdHandler interstitialAdHandler) {
    // Mode 0 makes the wrapper cast this holder. The wrapper is created once and shared by every
    // load.
    listener = new AdListenerWrapper(this, 0);
    handler = interstitialAdHandler;
  }

  public final AdListenerWrapper getListener() {
    return this.listener;
  }

  public final void setCallback(AdLoadListener adapterListener) {
    this.callback = adapterListener;
  }
}
