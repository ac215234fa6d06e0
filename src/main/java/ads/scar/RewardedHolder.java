package ads.scar;

/** Class for holding references to callbacks for rewarded ads. */
public final class RewardedHolder {
  /**
   * With mode 0 the listener never casts this holder and only calls the base callback.
   */
  public final RewardedLoadListener loadListener = new RewardedLoadListener(this, 0);
  public final RewardedCallbackStub callback = new RewardedCallbackStub();
}
