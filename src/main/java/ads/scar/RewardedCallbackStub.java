package ads.scar;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

/** Stub for rewarded ad callback for the scar adapter. */
public final class RewardedCallbackStub extends RewardedAdCallback {}
