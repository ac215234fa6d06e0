package ads;

/** Stand-in for the maker's ads engine (absent from the repo): told when a banner page is ready or closed. */
public interface BannerAdCallback {
    void onPageReady();

    void onPageClosed();
}
