package adevents;

/** Stand-in for the maker's ads engine (absent from the repo): told when a bottom banner can't be shown. */
public interface BannerAdCallback {
    void onAdFailed();
}
