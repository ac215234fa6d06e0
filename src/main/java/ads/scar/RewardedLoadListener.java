/*
 * Receives rewarded-ad load results and, when built with mode 2, treats its owner as a
 * RewardedAdWrapper: failures go to the wrapper's adListener, and a loaded ad is wired up, stored
 * and reported.
 */
package ads.scar;

import ad.AdLoadListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import rewarded.RewardedAdWrapper;

/** A listener for RewardedAdLoadCallback for the Scar adapter. */
public final class RewardedLoadListener extends RewardedAdLoadCallback {
  /**
   * Only mode 2 does extra work; any other value, such as the 0 that RewardedHolder passes, just
   * defers to the base callback.
   */
  public final int mode;
  public final Object owner;

  public RewardedLoadListener(Object owner, int mode) {
      this.mode = mode;
      this.owner = owner;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    switch (mode) {
    case 2:
        super.onAdFailedToLoad(loadAdError);
        RewardedAdWrapper handler = (RewardedAdWrapper)owner;
        handler.adListener.onRewardedAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        return;
    default:
        super.onAdFailedToLoad(loadAdError);
        return;
    }
  }

  @Override
  public final void onAdLoaded(RewardedAd loadedAd) {
      switch (mode) {
      case 2:
          RewardedAd ad = (RewardedAd)loadedAd;
          super.onAdLoaded(ad);
          RewardedAdWrapper handler = (RewardedAdWrapper)owner;
          handler.adListener.onRewardedAdLoaded();
          // The full-screen callback is attached before the ad is stored in adHolder, so the
          // stored ad is already wired when anything reads it, and the adapter's load listener is
          // told last.
          ad.setFullScreenContentCallback(handler.fullScreenContentCallback);
          handler.adHolder.rewardedAd = ad;
          AdLoadListener adapterListener = (AdLoadListener)handler.loadListener;
          if (adapterListener != null) {
              adapterListener.onAdLoaded();
          }
          return;
      default:
          super.onAdLoaded(loadedAd);
          return;
      }
  }
}
