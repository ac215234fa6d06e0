package ads.scar;

import ad.AdLoadListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import wrapper.AdListenerHolder;

/**
 * The class responsible for sending ad events to the Scar handler.
 *
 * <p>It is also responsible for listening for ad events if the ad adapter needs to take action
 * upon receiving them.
 */
public final class AdListenerWrapper extends AdListener {
  /**
   * 0 means target is an InterstitialListenerHolder, and any other value means an
   * AdListenerHolder. A mismatch throws ClassCastException on the first event.
   */
  public final int mode;
  public final Object target;

  public AdListenerWrapper(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onAdClicked() {
      int mode = this.mode;
      Object target = this.target;
      switch (mode) {
      case 0:
          ((InterstitialListenerHolder)target).handler.onAdClicked();
          return;
      default:
          ((AdListenerHolder)target).handler.onAdClicked();
          return;
      }
  }

  @Override
  public final void onAdClosed() {
      int mode = this.mode;
      Object target = this.target;
      switch (mode) {
      case 0:
          ((InterstitialListenerHolder)target).handler.onAdClosed();
          return;
      default:
          ((AdListenerHolder)target).handler.onAdClosed();
          return;
      }
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadError) {
    // Modes 0 and 1 forward load failures to their handler, as the code and the error's string
    // form. Other modes leave them to the base AdListener.
    switch (mode) {
    case 0:
        ((InterstitialListenerHolder)target).handler.onAdFailedToLoad(loadError.getCode(), loadError.toString());
        return;
    case 1:
        AdListenerHolder wrapper = (AdListenerHolder)target;
        wrapper.handler.onAdFailedToLoad(loadError.getCode(), loadError.toString());
        return;
    default:
        super.onAdFailedToLoad(loadError);
        return;
    }
  }

  @Override
  public final void onAdLoaded() {
      int mode = this.mode;
      Object target = this.target;
      switch (mode) {
      // The handler is told first, then the adapter's load listener, which is null until a load
      // has set one.
      case 0:
          InterstitialListenerHolder holder = (InterstitialListenerHolder)target;
          holder.handler.onAdLoaded();
          AdLoadListener adapterListener = holder.callback;
          if (adapterListener != null) {
              adapterListener.onAdLoaded();
          }
          return;
      default:
          AdListenerHolder wrapper = (AdListenerHolder)target;
          wrapper.handler.onAdLoaded();
          adapterListener = wrapper.callback;
          if (adapterListener != null) {
              adapterListener.onAdLoaded();
          }
          return;
      }
  }

  @Override
  public final void onAdOpened() {
      int mode = this.mode;
      Object target = this.target;
      switch (mode) {
      case 0:
          ((InterstitialListenerHolder)target).handler.onAdOpened();
          return;
      default:
          ((AdListenerHolder)target).handler.onAdOpened();
          return;
      }
  }
}
