/*
 * Chooses and loads ads for each screen slot: banners, native blocks, full-screen ads and app-open
 * ads. It also has a double-press exit helper, a cross-promotion launcher and an exit-page game-ad
 * reader. The public get* methods check purchase, network and install-day gates against static
 * Slave settings and return a placeholder view at once; the matching load* method fills that view
 * later through a listener. Full-screen flows are split into cache methods that preload and show
 * methods that display, and navigation shows are throttled by a time window kept in GCMPreferences
 * and a count kept through AdsCounter. The single shared instance holds the measured slot heights
 * and the rectangle views that are reused between calls.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.camera.camera2.internal.g1_2;
import kotlin.jvm.internal.Ref;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.snackbar.Snackbar;

import adcallbacks.BottomBannerCallback;
import callback.FullAdsCallback;
import callbacks.AdLoadCallback;
import adevents.BannerAdCallback;
import app.ads.AdMobFullScreenCallback;
import app.ads.AdmobBannerHelper;
import app.ads.AdmobFullAdsHelper;
import app.ads.AdmobMediationHelper;
import app.ads.AdmobMediationNativeHelper;
import app.ads.AdmobNativeHelper;
import app.ads.AdsCounter;
import app.ads.AppLovinHelper;
import app.ads.AppLovinNativeListener;
import app.ads.AppNextHelper;
import app.ads.AppOpenAdManager;
import app.ads.ApplovinMaxHelper;
import app.ads.ClickListener;
import app.ads.FacebookAdHelper;
import app.ads.InHouseAdsLoader;
import app.ads.InHouseNativeAdsLoader;
import ads.MaxAppOpenAdHelper;
import app.ads2.AdServiceClient;
import adsmanager.AdsManager;
import appopen.MaxAppOpenListener;
import app.engine.BaseApplication;
import app.billing.listeners.InAppBillingManager;
import app.gif.IntKeyStore;

import engine.app.EngineActivityCallback;
import engine.app.enginev4.AdsEnum;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivityNew;
import engine.app.listener.AppFullAdsListener;
import engine.app.rest.request.DataRequest;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.GameProvidersResponce;
import engine.app.server.v2.GameServiceV2ResponseHandler;
import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;

import java.util.ArrayList;

/**
 * Routes each ad placement to a provider helper. A placement walks its Slave provider list at the
 * position held in the Ref.IntRef argument, and the listener built for each request is handed
 * that same Ref.IntRef.
 */
public final class AdsHelper
{
    /**
     * Set by getInstance on first use; it is public, so other code can also read or replace it
     * directly.
     */
    public static AdsHelper instance;
    /**
     * -1 means not measured yet. getBannerHeight replaces it with the first pixel size it reads
     * and returns that value for every later resource id, so banner_height and banner_large_height
     * share whichever was asked for first.
     */
    public int bannerHeight = -1;
    /**
     * Same rule for native blocks: native_rect_height, native_large_height and
     * native_medium_height all get whichever value getNativeHeight read first.
     */
    public int nativeHeight = -1;
    /**
     * The progress-and-ad frame that loadRectangleProgress inflates. Each call to that method
     * replaces it, and getRectangleBanner hands it out as the rectangle slot.
     */
    public FrameLayout progressView;
    public IntKeyStore intStore = new IntKeyStore(23);
    /**
     * A ready rectangle view that getRectangleBanner moves into a fresh progressView and then
     * clears, so each held view is shown once. Reuse happens only while this field and
     * progressView are both non-null.
     */
    public AdContainerLayout cachedView;

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building an instance.
     */
    public static AdsHelper getInstance() {
        if (instance == null) {
            synchronized (AdsHelper.class) {
                if (instance == null) {
                    instance = new AdsHelper();
                }
            }
        }
        return instance;
    }

    // Hides the progress layout and puts the loaded ad view into the banner/native container.
    public static void showAdView(final AdsHelper adsHelper, final ViewGroup viewGroup, final View view) {
        // A null viewGroup does nothing. Both lookups cast to LinearLayout, so these ids must name
        // LinearLayouts inside viewGroup. removeAllViews drops any earlier ad before the new view
        // is added, so a retry into the same slot never stacks two ads.
        if (viewGroup != null) {
            View progressLayout = (LinearLayout) viewGroup.findViewById(R.id.ll_progress_layout);
            if (progressLayout != null) {
                progressLayout.setVisibility(View.GONE);
            }
            ViewGroup adLayout = (LinearLayout) viewGroup.findViewById(R.id.ll_banner_native_layout);
            if (adLayout != null) {
                adLayout.removeAllViews();
                adLayout.addView(view);
            }
        }
    }

    // Closes the full ad now when the app is in front, otherwise queues the close until it is.
    public static void onCloseFullAd(final AdsHelper adsHelper, final Activity activity, final FullAdsCallback fullAdsCallback) {
        Log.d("Listener Error", "Error in onCloseFullAd 0000000000000000    ");
        Log.d("Listener Error", "Error in onCloseFullAd activity = " + activity + ", appFullAdsCloseListner = " + fullAdsCallback);
        // A null activity or a null callback drops the close without calling anything.
        if (activity != null && fullAdsCallback != null) {
            // An application that is not a BaseApplication has no foreground tracking, so the
            // close is delivered at once in the else branch.
            if (activity.getApplication() instanceof BaseApplication) {
                BaseApplication application = (BaseApplication) activity.getApplication();
                AdsHolder closeTask = new AdsHolder(fullAdsCallback);
                EngineActivityCallback activityCallback = application.activityCallback;
                if (activityCallback != null) {
                    // The callback runs now only while isForeground is true. Otherwise closeTask,
                    // which wraps the same callback, is appended to pendingTasks, and the list is
                    // created on first use. If activityCallback is null, neither branch runs and
                    // the close is never delivered.
                    if (activityCallback.isForeground) {
                        fullAdsCallback.callback.onFullAdClosed();
                    } else {
                        if (activityCallback.pendingTasks == null) {
                            activityCallback.pendingTasks = new ArrayList<>();
                        }
                        activityCallback.pendingTasks.add(closeTask);
                    }
                }
            } else {
                fullAdsCallback.callback.onFullAdClosed();
            }
        }
    }

    /**
     * Shows the launch full-screen ad for the provider at the IntRef position in
     * LAUNCH_FULL_ADS_providers, after the install-day and launch-count gates. Unlike
     * cacheLaunchFullAd, it asks each helper to show rather than preload.
     */
    public final void loadFullAdsOnLaunch(final Activity activity, final String pageId, final Ref.IntRef adsManagerIndex, final FullAdsCallback fullAdsCallback) {
        System.out.println("NewEngine loadFullAdsOnLaunch " + activity.getLocalClassName());
        AdsManager.getInstance();
        // Past the end of LAUNCH_FULL_ADS_providers, nothing is shown and no listener method is
        // called from here. The listener is built first in any case and carries the same IntRef as
        // this call.
        int index = adsManagerIndex.element;
        LaunchFullAdsListener fullAdsListener = new LaunchFullAdsListener(activity, adsManagerIndex, fullAdsCallback, this, pageId);
        if (index < Slave.LAUNCH_FULL_ADS_providers.size()) {
            AdsProviders providers = Slave.LAUNCH_FULL_ADS_providers.get(index);
            Log.d("AdsHelper ",
                    new StringBuilder("NewEngine showFullAdsOnLaunch ").append(index).append(" ")
                    .append(providers.provider_id).append(" ").append(providers.ad_id).toString());
            // Worked example: with start_date "2" and show_after "3", a user on install day 2
            // whose APP_LAUNCH_COUNT is 4 gets the ad. With a count of 3 the strict > fails, and
            // the listener's onFullAdClosed runs instead, so the launch flow goes on as if an ad
            // had closed.
            if (AdsCounter.getInstallDays(activity) >= AdsCounter.toInt(Slave.LAUNCH_FULL_ADS_start_date)
                    && DataHubConstant.APP_LAUNCH_COUNT > AdsCounter.toInt(Slave.LAUNCH_FULL_ADS_show_after)) {
                String provider_id = providers.provider_id;
                // Switching on a String means a null provider_id throws NullPointerException.
                // Unknown ids fall to default, which shows AdMob with Slave.ADMOB_FULL_ID_STATIC
                // instead of reporting a failure. Every branch passes true as its last argument,
                // while the navigation show methods pass false.
                switch (provider_id) {
                    case "Facebook_Full_Page_Ads":
                        FacebookAdHelper.getInstance().showFullAds(activity, fullAdsListener, providers.ad_id, true);
                        break;
                    case "AppNext_Full_Ads":
                        AppNextHelper.getInstance(activity).showFullAds(activity, providers.ad_id, fullAdsListener, true);
                        break;
                    case "Inhouse_FullAds":
                    case "Inhouse_FullAds_Deeplink":
                        // Offline, this case shows no ad and reports the failure, so the next
                        // provider is tried or the launch goes on.
                        if (AdsCounter.isNetworkAvailable(activity)) {
                            // The provider's src and clicklink are written to the shared Slave
                            // launch fields first, then read back from there for showFullPageAd,
                            // so those fields hold the creative of the provider last tried.
                            Slave.LAUNCH_FULL_ADS_src = providers.src;
                            Slave.LAUNCH_FULL_ADS_clicklink = providers.clicklink;
                            InAppBillingManager.showFullPageAd(activity, "launch_full_ads", Slave.LAUNCH_FULL_ADS_src,
                                    Slave.LAUNCH_FULL_ADS_clicklink, fullAdsListener);
                        } else {
                            fullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_INHOUSE, "Internet issue");
                        }
                        break;
                    case "Applovin_Full_Ads":
                        AppLovinHelper.getInstance(activity).showFullAds(activity, fullAdsListener, true);
                        break;
                    case "Admob_Mediation_Full_Ads":
                        AdmobMediationHelper.getInstance(activity).showFullAds(activity, fullAdsListener, providers.ad_id, true);
                        break;
                    case "Admob_FullAds":
                        AdmobFullAdsHelper.getInstance(activity).showFullAds(activity, pageId, providers.ad_id, fullAdsListener, true);
                        break;
                    case "ApplovinMax_Mediation_Full_Ads":
                        ApplovinMaxHelper.getInstance().showFullAds(activity, fullAdsListener, providers.ad_id, true);
                        break;
                    default:
                        AdmobFullAdsHelper.getInstance(activity).showFullAds(activity, pageId, Slave.ADMOB_FULL_ID_STATIC, fullAdsListener, true);
                        break;
                }
            } else {
                fullAdsListener.onFullAdClosed();
            }
        }
    }

    /**
     * Preloads the launch full-screen ad for the provider at the IntRef position.
     * showLaunchFullAds starts it at 0, and LaunchCacheFullAdsListener receives the same IntRef,
     * pageId and adLoadCallback.
     */
    public final void cacheLaunchFullAd(final Activity activity, final String pageId, final Ref.IntRef adsManagerIndex, final AdLoadCallback adLoadCallback) {
        AdsManager.getInstance();
        int index = adsManagerIndex.element;
        LaunchCacheFullAdsListener fullAdsListener = new LaunchCacheFullAdsListener(activity, adsManagerIndex, this, adLoadCallback, pageId);
        // An index at or past the end of the list ends the chain through onFullAdsCacheFailed().
        // adLoadCallback must be a g1_2 here, or the cast throws ClassCastException.
        if (index >= Slave.LAUNCH_FULL_ADS_providers.size()) {
            ((g1_2) adLoadCallback).onFullAdsCacheFailed();
        } else {
            AdsProviders providers = Slave.LAUNCH_FULL_ADS_providers.get(index);
            Log.d("AdsHelper ", new StringBuilder("NewEngine getNewLaunchCacheFullPageAd ").append(index).append(" ").append(providers.provider_id).append(" ").append(providers.ad_id).toString());
            String provider_id = providers.provider_id;
            switch (provider_id) {
                case "Facebook_Full_Page_Ads":
                    FacebookAdHelper.getInstance().loadFullAds(activity, fullAdsListener, providers.ad_id, true);
                    break;
                case "AppNext_Full_Ads":
                    // AppNext gets true for both flags on this launch cache, while
                    // loadFullPageCache passes false for both on the navigation cache.
                    AppNextHelper.getInstance(activity).loadFullAds(activity, providers.ad_id, fullAdsListener, true, true);
                    break;
                case "Inhouse_FullAds":
                case "Inhouse_FullAds_Deeplink":
                    // The in-house case fetches nothing here. Being online counts as loaded at
                    // once through onFullAdLoaded, and being offline is reported as a failure.
                    if (AdsCounter.isNetworkAvailable(activity)) {
                        fullAdsListener.onFullAdLoaded();
                        break;
                    }
                    fullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_INHOUSE, "Internet issue");
                    break;
                case "Applovin_Full_Ads":
                    AppLovinHelper.getInstance(activity).loadFullAds(activity, fullAdsListener, true);
                    break;
                case "Admob_Mediation_Full_Ads":
                    AdmobMediationHelper.getInstance(activity).loadFullAds(activity, providers.ad_id, fullAdsListener, true);
                    break;
                case "Admob_FullAds":
                    AdmobFullAdsHelper.getInstance(activity).loadFullAds(activity, pageId, providers.ad_id, fullAdsListener, true);
                    break;
                case "ApplovinMax_Mediation_Full_Ads":
                    ApplovinMaxHelper.getInstance().loadFullAds(activity, fullAdsListener, providers.ad_id, true);
                    break;
                default:
                    // Unknown ids preload AdMob with the static full-screen id.
                    AdmobFullAdsHelper.getInstance(activity).loadFullAds(activity, pageId, Slave.ADMOB_FULL_ID_STATIC, fullAdsListener, true);
                    break;
            }
        }
    }

    /**
     * Starts the launch chain at the first provider, and only caches. Offline or purchased users
     * end it at once through onFullAdsCacheFailed().
     */
    public final void showLaunchFullAds(final Activity activity, final String pageId, final AdLoadCallback adLoadCallback) {
        // Both gates are checked before any provider is touched. A fresh IntRef set to 0 starts
        // the walk at the head of LAUNCH_FULL_ADS_providers.
        if (AdsCounter.isNetworkAvailable(activity) && !Slave.hasPurchased(activity)) {
            Ref.IntRef adsManagerIndex;
            (adsManagerIndex = new Ref.IntRef()).element = 0;
            cacheLaunchFullAd(activity, pageId, adsManagerIndex, adLoadCallback);
            return;
        }
        ((g1_2) adLoadCallback).onFullAdsCacheFailed();
    }

    /**
     * Starts an app-open load through the helper of the provider at the IntRef position in
     * APP_OPEN_ADS_providers. showAppOpenAds later shows what those helpers hold in their
     * appOpenAd fields.
     */
    public final void cacheAppOpenAds(final Activity activity, final Ref.IntRef adsManagerIndex) {
        AdsManager.getInstance();
        int index = adsManagerIndex.element;
        AppOpenCacheListener fullAdsListener = new AppOpenCacheListener(activity, adsManagerIndex, this);
        // Only two provider ids do anything. Any other id, or an index past the end, returns
        // without calling fullAdsListener, so the cache chain stops there with no report.
        if (index < Slave.APP_OPEN_ADS_providers.size()) {
            AdsProviders providers = Slave.APP_OPEN_ADS_providers.get(index);
            Log.d("AdsHelper ", new StringBuilder("NewEngine getAppOpenAdsCache ").append(index).append(" ")
                    .append(providers.provider_id).append(" ").append(providers.ad_id).toString());
            String provider_id = providers.provider_id;
            if (!provider_id.equals("Admob_OpenFullAds")) {
                if (provider_id.equals("Applovin_Max_App_Open_Ads")) {
                    MaxAppOpenAdHelper.getInstance().loadAd(activity, providers.ad_id, fullAdsListener, true);
                }
            } else {
                // AppOpenAdManager.instance is built here under its class lock when absent. This
                // is the same double-checked pattern as getInstance, and the instance is shared
                // with showAppOpenAds.
                if (AppOpenAdManager.instance == null) {
                    synchronized (AppOpenAdManager.class) {
                        if (AppOpenAdManager.instance == null) {
                            AppOpenAdManager.instance = new AppOpenAdManager(activity);
                        }
                    }
                }
                // This load passes true, while the reload in showAppOpenAds passes false.
                AppOpenAdManager.instance.loadAd(activity, fullAdsListener, providers.ad_id, true);
            }
        }
    }

    /**
     * Shows the app-open ad that a helper already holds for the provider at the IntRef position.
     * Results go to AppOpenAdsListener, which also holds the caller's appFullAdsListener.
     */
    public final void showAppOpenAds(final Activity activity, final Ref.IntRef adsManagerIndex, final AppFullAdsListener appFullAdsListener) {
        AdsManager.getInstance();
        int index = adsManagerIndex.element;
        AppOpenAdsListener fullAdsListener = new AppOpenAdsListener(activity, adsManagerIndex, this, appFullAdsListener);
        // As in the cache method, ids other than the two below, or an index past the end, produce
        // no listener call.
        if (index < Slave.APP_OPEN_ADS_providers.size()) {
            AdsProviders providers = Slave.APP_OPEN_ADS_providers.get(index);
            Log.v("AdsHelper ",
                    new StringBuilder("NewEngine showAppOpenAds navigation ").append(index).append(" ")
                    .append(providers.provider_id).append(" ").append(providers.ad_id).toString());
            String provider_id = providers.provider_id;
            if (!provider_id.equals("Admob_OpenFullAds")) {
                if (provider_id.equals("Applovin_Max_App_Open_Ads")) {
                    MaxAppOpenAdHelper maxAppOpenAdHelper = MaxAppOpenAdHelper.getInstance();
                    String ad_id = providers.ad_id;
                    AdsEnum adsEnum = AdsEnum.APP_OPEN_ADS_APPLOVIN;
                    // The Max path needs a non-null activity, a non-empty id, a held appOpenAd and
                    // an initialized SDK. Each miss reports onFullAdFailed with its own reason,
                    // which hands the outcome to the chain listener.
                    if (activity != null && ad_id != null && !ad_id.equals("")) {
                        if (maxAppOpenAdHelper.appOpenAd != null && AppLovinSdk.getInstance(activity).isInitialized()) {
                            // When the ad is ready, the listener is set before showAd so that show
                            // and close events reach this chain's listener. When it is not ready,
                            // loadAd starts a fetch and no listener method is called from here for
                            // this request.
                            if (((MaxAppOpenAd) maxAppOpenAdHelper.appOpenAd).isReady()) {
                                ((MaxAppOpenAd) maxAppOpenAdHelper.appOpenAd).setListener(new MaxAppOpenListener(maxAppOpenAdHelper, fullAdsListener, activity, ad_id));
                                ((MaxAppOpenAd) maxAppOpenAdHelper.appOpenAd).showAd();
                            } else {
                                ((MaxAppOpenAd) maxAppOpenAdHelper.appOpenAd).loadAd();
                            }
                        } else {
                            fullAdsListener.onFullAdFailed(adsEnum, "Not Initialized ");
                        }
                    } else {
                        fullAdsListener.onFullAdFailed(adsEnum, "Id null");
                    }
                }
            } else {
                if (AppOpenAdManager.instance == null) {
                    synchronized (AppOpenAdManager.class) {
                        if (AppOpenAdManager.instance == null) {
                            AppOpenAdManager.instance = new AppOpenAdManager(activity);
                        }
                    }
                }
                AppOpenAdManager appOpenAdManager = AppOpenAdManager.instance;
                String ad_id = providers.ad_id;
                AdsEnum adsEnum = AdsEnum.FULL_OPEN_ADS_ADMOB;
                // The id is trimmed before it is given to the full-screen callback and to the
                // reload.
                if (activity != null && ad_id != null && !ad_id.equals("")) {
                    String adId = ad_id.trim();
                    AppOpenAd appOpenAd = appOpenAdManager.appOpenAd;
                    // A held AdMob app-open ad is wired to AdMobFullScreenCallback and shown. It
                    // is then reported as loaded right after show returns, not after any later
                    // event.
                    if (appOpenAd != null) {
                        AdMobFullScreenCallback fullScreenCallback = new AdMobFullScreenCallback(appOpenAdManager, fullAdsListener, activity, adId);
                        appOpenAdManager.appOpenAd.setFullScreenContentCallback(fullScreenCallback);
                        appOpenAdManager.appOpenAd.show(activity);
                        fullAdsListener.onFullAdLoaded();
                    } else {
                        Log.d("AppOpenManager", "Can not show ad.");
                        // appOpenAd is null in this branch, so the reason text is
                        // String.valueOf(false), that is "false". The failure is reported first,
                        // and then a new load starts with false so that a later call may find an
                        // ad.
                        fullAdsListener.onFullAdFailed(adsEnum, String.valueOf(appOpenAdManager.appOpenAd != null));
                        appOpenAdManager.loadAd(activity, fullAdsListener, adId, false);
                    }
                } else {
                    fullAdsListener.onFullAdFailed(adsEnum, "Id null");
                }
            }
        }
    }

    /**
     * Replaces progressView on every call. The rectangle listener is built without isCache.
     */
    public final void loadRectangleProgress(final Activity activity, final String pageId, final boolean isCache) {
        // The inflated root is cast to FrameLayout, so the layout's root must be one. The minimum
        // height keeps room for the rectangle while the ad loads.
        progressView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.native_ads_progress_dialog_ads_loader, null, false);
        LinearLayout progressLayout = progressView.findViewById(R.id.ll_progress_layout);
        progressLayout.setGravity(Gravity.CENTER);
        progressLayout.setMinimumHeight(getNativeHeight(activity, R.dimen.native_rect_height));
        Ref.IntRef adsManagerIndex = new Ref.IntRef();
        adsManagerIndex.element = 0;
        FrameLayout container = progressView;
        AdsManager.getInstance();
        // index is always 0 here, so the rectangle chain always starts at its first provider. The
        // listener receives the container and the IntRef so that it can carry the chain on.
        int index = adsManagerIndex.element;
        BannerAdListener rectangleListener = new BannerAdListener(activity, container, adsManagerIndex, this, pageId);
        AdsManager.loadRectangleBanner(activity, pageId, index, rectangleListener);
    }

    /**
     * Fills viewGroup with a native block for the rectangle slot, walking NATIVE_MEDIUM_providers
     * from the IntRef position.
     */
    public final void loadNativeRectangle(final Activity activity, final Ref.IntRef adsManagerIndex, final ViewGroup viewGroup) {
        AdsManager.getInstance();
        int index = adsManagerIndex.element;
        // The 0 passed to NativeAdListener2 sets this call apart from loadNativeLarge, which
        // passes 1, and loadNativeMedium, which passes 2.
        NativeAdListener2 nativeAdListener = new NativeAdListener2(this, viewGroup, adsManagerIndex, activity, 0);
        if (index < Slave.NATIVE_MEDIUM_providers.size()) {
            AdsProviders providers = Slave.NATIVE_MEDIUM_providers.get(index);
            Log.d("AdsHelper ", new StringBuilder("NewEngine getNewNativeRectangle ").append(index).append(" ")
                    .append(providers.provider_id).append(" ").append(providers.ad_id).toString());
            String provider_id = providers.provider_id;
            switch (provider_id) {
                // The AppLovin helper is created, but this native request fails at once with
                // "Native ads Not supported", so the provider only hands the request to the
                // failure path.
                case "Applovin_Native_Medium":
                    {
                        AppLovinHelper.getInstance(activity);
                        nativeAdListener.onAdFailed(AdsEnum.ADS_APPLOVIN, "Native ads Not supported");
                        break;
                    }
                case "Inhouse_Medium":
                case "Inhouse_Medium_Deeplink":
                    new InAppBillingManager(activity, null).loadNativeAd(activity, nativeAdListener);
                    break;
                case "Admob_Native_Medium":
                    AdmobNativeHelper.getInstance(activity).loadNativeRectangle(activity, providers.ad_id, nativeAdListener);
                    break;
                case "ApplovinMax_Mediation_Native_Mid":
                    {
                        ApplovinMaxHelper applovinMaxHelper = ApplovinMaxHelper.getInstance();
                        String ad_id = providers.ad_id;
                        // A null or empty id fails with "Ads Id Null" instead of building a
                        // loader.
                        if (ad_id != null && !ad_id.equals("")) {
                            String adId = ad_id.trim();
                            Log.d("AppLovinMax", "NewEngine showNativeRectangleAds mediation applovinMax id:-  " + adId);
                            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ad_applovin_native_rect)
                                    .setTitleTextViewId(R.id.title_text_view).setBodyTextViewId(R.id.body_text_view)
                                    .setAdvertiserTextViewId(R.id.advertiser_textView)
                                    .setIconImageViewId(R.id.icon_image_view)
                                    .setMediaContentViewGroupId(R.id.media_view_container)
                                    .setOptionsContentViewGroupId(R.id.ad_options_view)
                                    .setCallToActionButtonId(R.id.cta_button).build();
                            MaxNativeAdView view = new MaxNativeAdView(binder, activity);
                            (applovinMaxHelper.nativeAdLoader = new MaxNativeAdLoader(adId, activity)).loadAd(view);
                            applovinMaxHelper.nativeAdLoader.setNativeAdListener(new AppLovinNativeListener(applovinMaxHelper, nativeAdListener, 2));
                            break;
                        }
                        nativeAdListener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, "Ads Id Null");
                        break;
                    }
                case "AppNext_Native_Medium":
                    {
                        AppNextHelper appNextHelper = AppNextHelper.getInstance(activity);
                        String ad_id = providers.ad_id;
                        NativeAd nativeAd = appNextHelper.nativeAd;
                        // AppNext keeps one preloaded NativeAd. If none is held, it loads with
                        // this listener. If one is held, it is rendered into a fresh container now
                        // when it has a title, or fails with "Tittle null". A refill load then
                        // starts with a null listener, so that refill only fills the cache and
                        // reports to nobody.
                        if (nativeAd == null) {
                            appNextHelper.loadNativeRectangle(activity, ad_id, nativeAdListener);
                            break;
                        }
                        if (nativeAd.getAdTitle() != null) {
                            ViewGroup container = new LinearLayout(activity);
                            NativeAdView view = (NativeAdView) activity.getLayoutInflater()
                                    .inflate(R.layout.ad_appnext_native_rectangle, container, false);
                            AppNextHelper.populateNativeRectangle(activity, appNextHelper.nativeAd, view);
                            container.addView(view);
                            nativeAdListener.onAdLoaded(container);
                        } else {
                            nativeAdListener.onAdFailed(AdsEnum.ADS_APPNEXT, "Tittle null");
                        }
                        appNextHelper.loadNativeRectangle(activity, ad_id, null);
                        break;
                    }
                case "Admob_Mediation_Native_Mid":
                    {
                        AdmobMediationNativeHelper mediationNativeHelper = AdmobMediationNativeHelper.getInstance(activity);
                        String ad_id = providers.ad_id;
                        // Same serve-then-refill order for AdMob mediation, except that the held
                        // ad is rendered without a title check.
                        if (mediationNativeHelper.nativeAd == null) {
                            mediationNativeHelper.loadNativeRectangle(activity, ad_id, nativeAdListener);
                            break;
                        }
                        ViewGroup container = new LinearLayout(activity);
                        com.google.android.gms.ads.nativead.NativeAdView view = (com.google.android.gms.ads.nativead.NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.ad_admob_native_rectangle, container, false);
                        AdmobMediationNativeHelper.populateNativeAdView(mediationNativeHelper.nativeAd, view);
                        container.addView(view);
                        nativeAdListener.onAdLoaded(container);
                        mediationNativeHelper.loadNativeRectangle(activity, ad_id, null);
                        break;
                    }
                case "Facebook_Native_Medium":
                    FacebookAdHelper.getInstance().loadNativeAd(activity, nativeAdListener, providers.ad_id, false);
                    break;
                default:
                    // Unknown ids load AdMob with the static medium native id.
                    AdmobNativeHelper.getInstance(activity).loadNativeRectangle(activity, Slave.ADMOB_NATIVE_MEDIUM_ID_STATIC, nativeAdListener);
                    break;
            }
        }
    }

    /**
     * Builds the bottom banner slot for pageId and reports failures through bannerAdCallback. The
     * returned view can be empty at first and filled once a load finishes.
     */
    public final View getBottomBanner(final Activity activity, final String pageId, final BannerAdCallback bannerAdCallback) {
        if (!Slave.hasPurchased(activity) && AdsCounter.isNetworkAvailable(activity)) {
            // Before BOTTOM_BANNER_start_date is reached, the caller gets onAdFailed and an empty
            // layout. For example, with start_date "3" and 1 install day, 1 < 3 fails.
            if (AdsCounter.getInstallDays(activity) < AdsCounter.toInt(Slave.BOTTOM_BANNER_start_date)) {
                bannerAdCallback.onAdFailed();
                return new LinearLayout(activity);
            }
            // "bottom_banner" returns the container at once, with its minimum height and 10 px top
            // padding. loadBottomBanner then fills it from a chain started at index 0.
            if ("bottom_banner".equalsIgnoreCase(Slave.BOTTOM_BANNER_call_native)) {
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setMinimumHeight(getBannerHeight(activity, R.dimen.banner_height));
                linearLayout.setPadding(0, 10, 0, 0);
                Ref.IntRef newInstance;
                (newInstance = new Ref.IntRef()).element = 0;
                loadBottomBanner(activity, pageId, newInstance, linearLayout, bannerAdCallback);
                return linearLayout;
            }
            // "banner_large" hands off to getLargeBanner, which never calls bannerAdCallback. Any
            // other setting returns an empty layout, also without a callback.
            if ("banner_large".equalsIgnoreCase(Slave.BOTTOM_BANNER_call_native)) {
                return getLargeBanner(activity, pageId);
            }
            return new LinearLayout(activity);
        } else {
            // Purchased or offline users also get onAdFailed, so the caller can hide the slot.
            bannerAdCallback.onAdFailed();
            return new LinearLayout(activity);
        }
    }

    /** The banner a screen shows in its header or dialog: the top banner of the placement. */
    public final View getBannerView(final Activity activity, final String pageId) {
        return getTopBanner(activity, pageId);
    }

    /** Shows an app-open ad from the first provider, if one is cached. */
    public final void displayOpenAd(final Activity activity) {
        showAppOpenAds(activity, new Ref.IntRef(), AppOpenAdsHandler.instance);
    }

    /**
     * Builds the top banner slot. Like the other get* views, it returns at once and is filled
     * later by the load chain.
     */
    public final View getTopBanner(final Activity activity, final String pageId) {
        if (!Slave.hasPurchased(activity) && AdsCounter.isNetworkAvailable(activity)) {
            // No caller hears about a skipped top banner: a start date not yet reached, an unknown
            // setting, a purchase or no network each return an empty LinearLayout.
            if (AdsCounter.getInstallDays(activity) >= AdsCounter.toInt(Slave.TOP_BANNER_start_date)) {
                if ("top_banner".equalsIgnoreCase(Slave.TOP_BANNER_call_native)) {
                    LinearLayout linearLayout = new LinearLayout(activity);
                    linearLayout.setGravity(Gravity.CENTER);
                    linearLayout.setMinimumHeight(getBannerHeight(activity, R.dimen.banner_height));
                    Ref.IntRef adsManagerIndex;
                    (adsManagerIndex = new Ref.IntRef()).element = 0;
                    loadTopBanner(activity, pageId, adsManagerIndex, linearLayout);
                    return linearLayout;
                }
                // "banner_large" defers to getLargeBanner. If LARGE_BANNER_call_native is
                // "top_banner" at the same time, the two methods call each other without end and
                // overflow the stack, so the two settings must not point at each other.
                if ("banner_large".equalsIgnoreCase(Slave.TOP_BANNER_call_native)) {
                    return getLargeBanner(activity, pageId);
                }
            }
            return new LinearLayout(activity);
        }
        return new LinearLayout(activity);
    }

    /**
     * Builds the large banner slot with the same purchase, network and start-date gates as the top
     * banner, read from the LARGE_BANNER settings.
     */
    public final View getLargeBanner(final Activity activity, final String pageId) {
        if (!Slave.hasPurchased(activity) && AdsCounter.isNetworkAvailable(activity)) {
            if (AdsCounter.getInstallDays(activity) < AdsCounter.toInt(Slave.LARGE_BANNER_start_date)) {
                return new LinearLayout(activity);
            }
            if ("banner_large".equalsIgnoreCase(Slave.LARGE_BANNER_call_native)) {
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setGravity(Gravity.CENTER);
                // The large slot asks for banner_large_height, but getBannerHeight returns the
                // first height it measured, which may be banner_height.
                linearLayout.setMinimumHeight(getBannerHeight(activity, R.dimen.banner_large_height));
                Ref.IntRef adsManagerIndex;
                (adsManagerIndex = new Ref.IntRef()).element = 0;
                loadLargeBanner(activity, pageId, adsManagerIndex, linearLayout);
                return linearLayout;
            }
            // "top_banner" redirects to getTopBanner, the mirror of the redirect there, with the
            // same rule that the two must not point at each other.
            if ("top_banner".equalsIgnoreCase(Slave.LARGE_BANNER_call_native)) {
                return getTopBanner(activity, pageId);
            }
            return new LinearLayout(activity);
        } else {
            return new LinearLayout(activity);
        }
    }

    /**
     * Builds the rectangle slot. It reuses cachedView when one is held, or falls back to a native
     * medium block when the settings say so.
     */
    public final View getRectangleBanner(final Activity activity, final String pageId) {
        if (!Slave.hasPurchased(activity) && AdsCounter.isNetworkAvailable(activity)) {
            View linearLayout;
            if (AdsCounter.getInstallDays(activity) < AdsCounter.toInt(Slave.RECTANGLE_BANNER_start_date)) {
                linearLayout = new LinearLayout(activity);
                return linearLayout;
            }
            if ("banner_rectangle".equalsIgnoreCase(Slave.RECTANGLE_BANNER_call_native)) {
                // Reuse path. The held view is first detached from any old parent, because addView
                // throws IllegalStateException for a view that already has a parent.
                // loadRectangleProgress then builds a new progressView and starts a fresh load
                // into it, the held view is added, and the field is cleared.
                if (progressView != null && cachedView != null) {
                    try {
                        if (cachedView.getParent() != null) {
                            ((ViewGroup) cachedView.getParent()).removeView(cachedView);
                        }
                        loadRectangleProgress(activity, pageId, true);
                        progressView.addView(cachedView);
                        cachedView = null;
                        return progressView;
                    } catch (Exception e) {
                        return new LinearLayout(activity);
                    }
                }
                // Without a held view, the frame shows progress until the rectangle chain fills
                // it.
                loadRectangleProgress(activity, pageId, false);
                return progressView;
            }
            // "native_medium" repeats the purchase and network test and then lets
            // NATIVE_MEDIUM_start_date and NATIVE_MEDIUM_call_native decide. These are the same
            // rules getNativeLarge applies in its own native_medium branch.
            if ("native_medium".equalsIgnoreCase(Slave.RECTANGLE_BANNER_call_native)) {
                Log.d("AHandler", "Test getBannerRectangle2222...");
                if (!Slave.hasPurchased(activity) && AdsCounter.isNetworkAvailable(activity)) {
                    if (AdsCounter.getInstallDays(activity) >= AdsCounter.toInt(Slave.NATIVE_MEDIUM_start_date)) {
                        if ("native_medium".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                            FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.native_ads_progress_dialog_ads_loader, null, false);
                            LinearLayout progressLayout = frameLayout.findViewById(R.id.ll_progress_layout);
                            progressLayout.setGravity(Gravity.CENTER);
                            // The minimum height comes from getNativeHeight, so if another native
                            // size was measured first, that size is used.
                            progressLayout.setMinimumHeight(getNativeHeight(activity, R.dimen.native_rect_height));
                            Ref.IntRef adsManagerIndex;
                            (adsManagerIndex = new Ref.IntRef()).element = 0;
                            loadNativeRectangle(activity, adsManagerIndex, frameLayout);
                            return frameLayout;
                        }
                        if ("native_large".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                            return getNativeLarge(activity, pageId);
                        }
                        if ("top_banner".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                            return getTopBanner(activity, pageId);
                        }
                    }
                }
                return new LinearLayout(activity);
            }
            return new LinearLayout(activity);
        } else {
            return new LinearLayout(activity);
        }
    }


    /**
     * Loads one bottom banner from BOTTOM_BANNER_providers at the IntRef position.
     * BottomBannerCallback receives viewGroup, the IntRef, the caller's bannerAdCallback and
     * pageId.
     */
    public final void loadBottomBanner(final Activity activity, final String pageId, final Ref.IntRef adsManagerIndex, final ViewGroup viewGroup, final BannerAdCallback bannerAdCallback) {
        AdsManager.getInstance();
        int index = adsManagerIndex.element;
        BottomBannerCallback bottomBannerCallback = new BottomBannerCallback(activity, viewGroup, adsManagerIndex, this, bannerAdCallback, pageId);
        // An index past the end of BOTTOM_BANNER_providers ends the chain with no callback from
        // here.
        if (index < Slave.BOTTOM_BANNER_providers.size()) {
            AdsProviders providers = Slave.BOTTOM_BANNER_providers.get(index);
            Log.d("AdsHelper ", new StringBuilder("NewEngine getNewBannerFooter ").append(index).append(" ")
                    .append(providers.provider_id).append(" ").append(providers.ad_id).toString());
            String provider_id = providers.provider_id;
            switch (provider_id) {
                case "Inhouse_Banner_Deeplink":
                case "Inhouse_Banner":
                    {
                        // In-house banner: a fresh InAppBillingManager gets the default Display in
                        // its context field. The layout, sized to banner_height, is handed to
                        // InHouseAdsLoader together with bottomBannerCallback; this method does
                        // not add it to viewGroup itself. The click listener is set on that same
                        // layout.
                        InAppBillingManager inhouseAds = new InAppBillingManager(activity, null);
                        inhouseAds.context = activity.getWindowManager().getDefaultDisplay();
                        // getDimension returns float pixels, and the cast truncates them.
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) activity.getResources().getDimension(R.dimen.banner_height));
                        LinearLayout layout = new LinearLayout(activity);
                        layout.setLayoutParams(params);
                        DataRequest request = new DataRequest();
                        AdServiceClient adServiceClient = new AdServiceClient(activity, new InHouseAdsLoader(inhouseAds, activity, layout, params, bottomBannerCallback), 6);
                        adServiceClient.setPlacement("bottom_banner");
                        adServiceClient.loadInhouseBanner(request);
                        layout.setOnClickListener(new ClickListener(inhouseAds, activity, 2));
                        break;
                    }
                case "Applovin_Banner":
                    {
                        AppLovinHelper.getInstance(activity);
                        // The plain AppLovin banner takes no ad id from the provider entry.
                        AppLovinHelper.loadBanner(activity, bottomBannerCallback);
                        break;
                    }
                case "Admob_Mediation_Banner":
                    {
                        AdmobMediationHelper.getInstance(activity);
                        AdmobMediationHelper.loadBanner(activity, providers.ad_id, bottomBannerCallback);
                        break;
                    }
                case "Facebook_Banner":
                    FacebookAdHelper.getInstance().loadBanner(activity, providers.ad_id, bottomBannerCallback);
                    break;
                case "Admob_Banner":
                    {
                        // Only text equal to "true", ignoring case, picks the collapsible banner;
                        // for example "TRUE" picks it and "yes" loads the standard one. A null
                        // setting would throw on length().
                        if (Slave.BOTTOM_BANNER_SHOW_COLLAPSIBLE.length() > 0
                                && Slave.BOTTOM_BANNER_SHOW_COLLAPSIBLE.equalsIgnoreCase("true")) {
                            AdmobBannerHelper.getInstance(activity);
                            AdmobBannerHelper.loadCollapsibleBanner(activity, pageId, providers.ad_id, bottomBannerCallback);
                            break;
                        }
                        AdmobBannerHelper.getInstance(activity);
                        AdmobBannerHelper.loadBanner(activity, pageId, providers.ad_id, bottomBannerCallback);
                        break;
                    }
                case "AppNext_Banner":
                    {
                        AppNextHelper.getInstance(activity);
                        AppNextHelper.loadBanner(activity, providers.ad_id, bottomBannerCallback);
                        break;
                    }
                case "ApplovinMax_Mediation_Banner":
                    {
                        ApplovinMaxHelper.getInstance();
                        ApplovinMaxHelper.loadBanner(activity, providers.ad_id, bottomBannerCallback);
                        break;
                    }
                default:
                    {
                        AdmobBannerHelper.getInstance(activity);
                        // Unknown ids load AdMob with the static banner id.
                        AdmobBannerHelper.loadBanner(activity, pageId, Slave.ADMOB_BANNER_ID_STATIC, bottomBannerCallback);
                        break;
                    }
            }
        }
    }

    /**
     * Loads one top banner from TOP_BANNER_providers at the IntRef position into viewGroup through
     * BannerAdListener.
     */
    public final void loadTopBanner(final Activity activity, final String pageId, final Ref.IntRef adsManagerIndex, final ViewGroup viewGroup) {
        AdsManager.getInstance();
        int index = adsManagerIndex.element;
        // The trailing 1 sets this listener apart from loadLargeBanner's 2. This constructor takes
        // its arguments in a different order from the one in loadRectangleProgress.
        BannerAdListener bannerAdListener = new BannerAdListener(this, viewGroup, adsManagerIndex, activity, pageId, 1);
        if (index < Slave.TOP_BANNER_providers.size()) {
            AdsProviders providers = Slave.TOP_BANNER_providers.get(index);
            Log.d("AdsHelper ", new StringBuilder("NewEngine getNewBannerHeader ").append(index).append(" ")
                    .append(providers.provider_id).append(" ").append(providers.ad_id).toString());
            String provider_id = providers.provider_id;
            switch (provider_id) {
                case "Inhouse_Banner_Deeplink":
                case "Inhouse_Banner":
                    // The in-house top banner is loaded by InAppBillingManager.loadTopBanner with
                    // this listener.
                    new InAppBillingManager(activity, null).loadTopBanner(activity, bannerAdListener);
                    break;
                case "Applovin_Banner":
                    {
                        AppLovinHelper.getInstance(activity);
                        AppLovinHelper.loadBanner(activity, bannerAdListener);
                        break;
                    }
                case "Admob_Mediation_Banner":
                    {
                        AdmobMediationHelper.getInstance(activity);
                        AdmobMediationHelper.loadBanner(activity, providers.ad_id, bannerAdListener);
                        break;
                    }
                case "Facebook_Banner":
                    FacebookAdHelper.getInstance().loadBanner(activity, providers.ad_id, bannerAdListener);
                    break;
                case "Admob_Banner":
                    {
                        // The same collapsible rule as the bottom banner, read from
                        // TOP_BANNER_SHOW_COLLAPSIBLE.
                        if (Slave.TOP_BANNER_SHOW_COLLAPSIBLE.length() > 0
                                && Slave.TOP_BANNER_SHOW_COLLAPSIBLE.equalsIgnoreCase("true")) {
                            AdmobBannerHelper.getInstance(activity);
                            AdmobBannerHelper.loadCollapsibleBanner(activity, pageId, providers.ad_id, bannerAdListener);
                            break;
                        }
                        AdmobBannerHelper.getInstance(activity);
                        AdmobBannerHelper.loadBanner(activity, pageId, providers.ad_id, bannerAdListener);
                        break;
                    }
                case "AppNext_Banner":
                    {
                        AppNextHelper.getInstance(activity);
                        AppNextHelper.loadBanner(activity, providers.ad_id, bannerAdListener);
                        break;
                    }
                case "ApplovinMax_Mediation_Banner":
                    {
                        ApplovinMaxHelper.getInstance();
                        ApplovinMaxHelper.loadBanner(activity, providers.ad_id, bannerAdListener);
                        break;
                    }
                default:
                    {
                        AdmobBannerHelper.getInstance(activity);
                        AdmobBannerHelper.loadBanner(activity, pageId, Slave.ADMOB_BANNER_ID_STATIC, bannerAdListener);
                        break;
                    }
            }
        }
    }

    /**
     * Loads one large banner from LARGE_BANNER_providers at the IntRef position into viewGroup.
     */
    public final void loadLargeBanner(final Activity activity, final String pageId, final Ref.IntRef adsManagerIndex, final ViewGroup viewGroup) {
        AdsManager.getInstance();
        int index = adsManagerIndex.element;
        BannerAdListener bannerAdListener = new BannerAdListener(this, viewGroup, adsManagerIndex, activity, pageId, 2);
        if (index < Slave.LARGE_BANNER_providers.size()) {
            AdsProviders providers = Slave.LARGE_BANNER_providers.get(index);
            Log.d("AdsHelper ", new StringBuilder("NewEngine getNewBannerLarge ").append(index).append(" ")
                    .append(providers.provider_id).append(" ").append(providers.ad_id).toString());
            String provider_id = providers.provider_id;
            // Ids here end in "_Large", so a top-banner id such as "Admob_Banner" in this list
            // falls to the default static AdMob banner.
            switch (provider_id) {
                case "Inhouse_Banner_Large":
                case "Inhouse_Banner_Large_Deeplink":
                    // The in-house large banner also goes through loadTopBanner, but with the
                    // listener built with 2.
                    new InAppBillingManager(activity, null).loadTopBanner(activity, bannerAdListener);
                    break;
                case "AppNext_Banner_Large":
                    {
                        AppNextHelper.getInstance(activity);
                        AppNextHelper.loadBanner(activity, providers.ad_id, bannerAdListener);
                        break;
                    }
                case "Admob_Banner_Large":
                    {
                        if (Slave.LARGE_BANNER_SHOW_COLLAPSIBLE.length() > 0
                                && Slave.LARGE_BANNER_SHOW_COLLAPSIBLE.equalsIgnoreCase("true")) {
                            AdmobBannerHelper.getInstance(activity);
                            AdmobBannerHelper.loadCollapsibleBanner(activity, pageId, providers.ad_id, bannerAdListener);
                            break;
                        }
                        AdmobBannerHelper.getInstance(activity);
                        AdmobBannerHelper.loadBanner(activity, pageId, providers.ad_id, bannerAdListener);
                        break;
                    }
                case "Applovin_Banner_Large":
                    {
                        AppLovinHelper.getInstance(activity);
                        AppLovinHelper.loadBanner(activity, bannerAdListener);
                        break;
                    }
                case "Facebook_Banner_Large":
                    FacebookAdHelper.getInstance().loadBanner(activity, providers.ad_id, bannerAdListener);
                    break;
                default:
                    {
                        AdmobBannerHelper.getInstance(activity);
                        AdmobBannerHelper.loadBanner(activity, pageId, Slave.ADMOB_BANNER_ID_STATIC, bannerAdListener);
                        break;
                    }
            }
        }
    }

    /**
     * The first call measures the size and later calls return it, whatever n they pass.
     * getDimensionPixelOffset truncates, so 50.6 px becomes 50.
     */
    public final int getBannerHeight(final Context context, final int n) {
        if (bannerHeight == -1) {
            bannerHeight = context.getResources().getDimensionPixelOffset(n);
        }
        return bannerHeight;
    }

    /**
     * Same measure-once rule as getBannerHeight, applied to the native block heights.
     */
    public final int getNativeHeight(final Context context, final int n) {
        if (nativeHeight == -1) {
            nativeHeight = context.getResources().getDimensionPixelOffset(n);
        }
        return nativeHeight;
    }

    /**
     * Fills viewGroup with a large native block, walking NATIVE_LARGE_providers from the IntRef
     * position.
     */
    public final void loadNativeLarge(final Activity activity, final Ref.IntRef adsManagerIndex, final ViewGroup viewGroup) {
        AdsManager.getInstance();
        int index = adsManagerIndex.element;
        NativeAdListener2 nativeAdListener = new NativeAdListener2(this, viewGroup, adsManagerIndex, activity, 1);
        if (index < Slave.NATIVE_LARGE_providers.size()) {
            AdsProviders providers = Slave.NATIVE_LARGE_providers.get(index);
            Log.d("AdsHelper ", new StringBuilder("NewEngine getNewNativeLarge ").append(index).append(" ")
                    .append(providers.provider_id).append(" ").append(providers.ad_id).toString());
            String provider_id = providers.provider_id;
            switch (provider_id) {
                case "Facebook_Native_Large":
                    FacebookAdHelper.getInstance().loadNativeAd(activity, nativeAdListener, providers.ad_id, true);
                    break;
                case "Admob_Mediation_Native_Large":
                    AdmobMediationNativeHelper.getInstance(activity).loadNativeAd(activity, nativeAdListener, providers.ad_id, true);
                    break;
                case "Inhouse_Large":
                case "Inhouse_Large_Deeplink":
                    {
                        // In-house large native: the layout is sized to native_large_height and
                        // handed to InHouseNativeAdsLoader with the native listener. It is not
                        // attached to viewGroup here.
                        InAppBillingManager inhouseAds = new InAppBillingManager(activity, null);
                        inhouseAds.context = activity.getWindowManager().getDefaultDisplay();
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) activity.getResources().getDimension(R.dimen.native_large_height));
                        LinearLayout layout = new LinearLayout(activity);
                        layout.setLayoutParams(params);
                        DataRequest request = new DataRequest();
                        AdServiceClient adServiceClient = new AdServiceClient(activity, new InHouseNativeAdsLoader(inhouseAds, activity, layout, params, nativeAdListener), 6);
                        adServiceClient.setPlacement("native_large");
                        adServiceClient.loadInhouseBanner(request);
                        layout.setOnClickListener(new ClickListener(inhouseAds, activity, 1));
                        break;
                    }
                case "AppNext_Native_Large":
                    {
                        AppNextHelper appNextHelper = AppNextHelper.getInstance(activity);
                        String ad_id = providers.ad_id;
                        NativeAd nativeAd = appNextHelper.nativeAd;
                        // Same serve-then-refill order as the rectangle slot, using AppNext's
                        // large layout and populateNativeLarge.
                        if (nativeAd == null) {
                            appNextHelper.loadNativeLarge(activity, ad_id, nativeAdListener);
                            break;
                        }
                        if (nativeAd.getAdTitle() != null) {
                            ViewGroup container = new LinearLayout(activity);
                            NativeAdView view = (NativeAdView) activity.getLayoutInflater()
                                    .inflate(R.layout.ad_appnext_native_large, container, false);
                            AppNextHelper.populateNativeLarge(activity, appNextHelper.nativeAd, view);
                            container.addView(view);
                            nativeAdListener.onAdLoaded(container);
                        } else {
                            nativeAdListener.onAdFailed(AdsEnum.ADS_APPNEXT, "Tittle null");
                        }
                        appNextHelper.loadNativeLarge(activity, ad_id, null);
                        break;
                    }
                case "ApplovinMax_Mediation_Native_Large":
                    {
                        ApplovinMaxHelper applovinMaxHelper = ApplovinMaxHelper.getInstance();
                        String ad_id = providers.ad_id;
                        if (ad_id != null && !ad_id.equals("")) {
                            String adId = ad_id.trim();
                            Log.d("AppLovinMax", "NewEngine showAppLovinNativeLarge mediation applovinMax id:-  " + adId);
                            // The large binder sets no options view, unlike the rectangle binder.
                            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ad_applovin_native_large)
                                    .setTitleTextViewId(R.id.title_text_view).setBodyTextViewId(R.id.body_text_view)
                                    .setAdvertiserTextViewId(R.id.advertiser_textView)
                                    .setIconImageViewId(R.id.icon_image_view)
                                    .setMediaContentViewGroupId(R.id.media_view_container)
                                    .setCallToActionButtonId(R.id.cta_button).build();
                            MaxNativeAdView view = new MaxNativeAdView(binder, activity);
                            (applovinMaxHelper.nativeAdLoader = new MaxNativeAdLoader(adId, activity)).loadAd(view);
                            applovinMaxHelper.nativeAdLoader.setNativeAdListener(new AppLovinNativeListener(applovinMaxHelper, nativeAdListener, 1));
                            break;
                        }
                        nativeAdListener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, "Ads Id Null");
                        break;
                    }
                case "Admob_Native_Large":
                    AdmobNativeHelper.getInstance(activity).loadNativeAd(activity, nativeAdListener, providers.ad_id, true);
                    break;
                case "Applovin_Native_Large":
                    {
                        AppLovinHelper.getInstance(activity);
                        nativeAdListener.onAdFailed(AdsEnum.ADS_APPLOVIN, "Native ads Not supported");
                        break;
                    }
                default:
                    // Unknown ids load AdMob native with ADMOB_BANNER_ID_LARGE_STATIC and the
                    // large flag set to true.
                    AdmobNativeHelper.getInstance(activity).loadNativeAd(activity, nativeAdListener, Slave.ADMOB_BANNER_ID_LARGE_STATIC, true);
                    break;
            }
        }
    }

    /**
     * Fills viewGroup with a medium native block, walking NATIVE_MEDIUM_providers from the IntRef
     * position. It shares that list with loadNativeRectangle.
     */
    public final void loadNativeMedium(final Activity activity, final Ref.IntRef adsManagerIndex, final ViewGroup viewGroup) {
        AdsManager.getInstance();
        int index = adsManagerIndex.element;
        NativeAdListener2 nativeAdListener = new NativeAdListener2(this, viewGroup, adsManagerIndex, activity, 2);
        if (index < Slave.NATIVE_MEDIUM_providers.size()) {
            AdsProviders providers = Slave.NATIVE_MEDIUM_providers.get(index);
            Log.d("AdsHelper ", new StringBuilder("NewEngine getNewNativeMedium ").append(index).append(" ")
                    .append(providers.provider_id).append(" ").append(providers.ad_id).toString());
            String provider_id = providers.provider_id;
            switch (provider_id) {
                case "Applovin_Native_Medium":
                    {
                        AppLovinHelper.getInstance(activity);
                        nativeAdListener.onAdFailed(AdsEnum.ADS_APPLOVIN, "Native ads Not supported");
                        break;
                    }
                case "Inhouse_Medium":
                case "Inhouse_Medium_Deeplink":
                    new InAppBillingManager(activity, null).loadNativeAd(activity, nativeAdListener);
                    break;
                case "Admob_Native_Medium":
                    // The AdMob native helper gets false here and true for the large slot.
                    AdmobNativeHelper.getInstance(activity).loadNativeAd(activity, nativeAdListener, providers.ad_id, false);
                    break;
                case "ApplovinMax_Mediation_Native_Mid":
                    {
                        ApplovinMaxHelper applovinMaxHelper = ApplovinMaxHelper.getInstance();
                        String ad_id = providers.ad_id;
                        if (ad_id != null && !ad_id.equals("")) {
                            String adId = ad_id.trim();
                            Log.d("AppLovinMax", "NewEngine showAppLovinNativeMedium mediation applovinMax id:-  " + adId);
                            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ad_applovin_native_medium)
                                    .setTitleTextViewId(R.id.title_text_view).setBodyTextViewId(R.id.body_text_view)
                                    .setAdvertiserTextViewId(R.id.advertiser_textView)
                                    .setIconImageViewId(R.id.icon_image_view)
                                    .setMediaContentViewGroupId(R.id.media_view_container)
                                    .setCallToActionButtonId(R.id.cta_button).build();
                            MaxNativeAdView view = new MaxNativeAdView(binder, activity);
                            (applovinMaxHelper.nativeAdLoader = new MaxNativeAdLoader(adId, activity)).loadAd(view);
                            applovinMaxHelper.nativeAdLoader.setNativeAdListener(new AppLovinNativeListener(applovinMaxHelper, nativeAdListener, 0));
                            break;
                        }
                        nativeAdListener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, "Ads Id Null");
                        break;
                    }
                case "AppNext_Native_Medium":
                    {
                        AppNextHelper appNextHelper = AppNextHelper.getInstance(activity);
                        String ad_id = providers.ad_id;
                        NativeAd nativeAd = appNextHelper.nativeAd;
                        if (nativeAd == null) {
                            appNextHelper.loadNativeMedium(activity, ad_id, nativeAdListener);
                            break;
                        }
                        if (nativeAd.getAdTitle() != null) {
                            ViewGroup container = new LinearLayout(activity);
                            NativeAdView view = (NativeAdView) activity.getLayoutInflater()
                                    .inflate(R.layout.ad_appnext_native_medium, container, false);
                            AppNextHelper.populateNativeMedium(activity, appNextHelper.nativeAd, view);
                            container.addView(view);
                            nativeAdListener.onAdLoaded(container);
                        } else {
                            nativeAdListener.onAdFailed(AdsEnum.ADS_APPNEXT, "Tittle null");
                        }
                        appNextHelper.loadNativeMedium(activity, ad_id, null);
                        break;
                    }
                // AdMob mediation medium loads directly with the listener, without the
                // serve-then-refill step used in loadNativeRectangle.
                case "Admob_Mediation_Native_Mid":
                    AdmobMediationNativeHelper.getInstance(activity).loadNativeAd(activity, nativeAdListener, providers.ad_id, false);
                    break;
                case "Facebook_Native_Medium":
                    FacebookAdHelper.getInstance().loadNativeAd(activity, nativeAdListener, providers.ad_id, false);
                    break;
                default:
                    AdmobNativeHelper.getInstance(activity).loadNativeAd(activity, nativeAdListener, Slave.ADMOB_NATIVE_MEDIUM_ID_STATIC, false);
                    break;
            }
        }
    }

    /**
     * Builds the native large slot, or redirects to native medium or the top banner as
     * NATIVE_LARGE_call_native says.
     */
    public final View getNativeLarge(Activity activity, String pageId) {
        if (!Slave.hasPurchased(activity) && AdsCounter.isNetworkAvailable(activity)) {
            // Before NATIVE_LARGE_start_date is reached, an empty layout is returned with no
            // callback.
            if (AdsCounter.getInstallDays(activity) < AdsCounter.toInt(Slave.NATIVE_LARGE_start_date)) {
                return new LinearLayout(activity);
            }
            if ("native_large".equalsIgnoreCase(Slave.NATIVE_LARGE_call_native)) {
                FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.native_ads_progress_dialog_ads_loader, null, false);
                LinearLayout linearLayout = frameLayout.findViewById(R.id.ll_progress_layout);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setMinimumHeight(getNativeHeight(activity, R.dimen.native_large_height));
                Ref.IntRef adsManagerIndex;
                (adsManagerIndex = new Ref.IntRef()).element = 0;
                loadNativeLarge(activity, adsManagerIndex, frameLayout);
                return frameLayout;
            }
            // If NATIVE_MEDIUM_call_native is "native_large" while this setting is
            // "native_medium", getNativeLarge calls itself without end and overflows the stack, so
            // the two settings must not point at each other.
            if ("native_medium".equalsIgnoreCase(Slave.NATIVE_LARGE_call_native)) {
                if (!Slave.hasPurchased(activity) && AdsCounter.isNetworkAvailable(activity)) {
                    if (AdsCounter.getInstallDays(activity) >= AdsCounter.toInt(Slave.NATIVE_MEDIUM_start_date)) {
                        if ("native_medium".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                            FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.native_ads_progress_dialog_ads_loader, null, false);
                            LinearLayout linearLayout = frameLayout.findViewById(R.id.ll_progress_layout);
                            linearLayout.setGravity(Gravity.CENTER);
                            linearLayout.setMinimumHeight(getNativeHeight(activity, R.dimen.native_medium_height));
                            Ref.IntRef adsManagerIndex;
                            (adsManagerIndex = new Ref.IntRef()).element = 0;
                            loadNativeMedium(activity, adsManagerIndex, frameLayout);
                            return frameLayout;
                        }
                        if ("native_large".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                            return getNativeLarge(activity, pageId);
                        }
                        if ("top_banner".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                            return getTopBanner(activity, pageId);
                        }
                    }
                }
                return new LinearLayout(activity);
            }
            // "top_banner" hands the slot to getTopBanner and its own gates.
            if ("top_banner".equalsIgnoreCase(Slave.NATIVE_LARGE_call_native)) {
                return getTopBanner(activity, pageId);
            }
            return new LinearLayout(activity);

        } else {
            return new LinearLayout(activity);
        }
    }

    /**
     * force takes the ad past the window and count checks; the purchase and start-date checks
     * still apply.
     */
    public final void showFullAds(final Activity activity, final String pageId, final boolean force) {
        if (!Slave.hasPurchased(activity)) {
            final Ref.IntRef adsManagerIndex;
            (adsManagerIndex = new Ref.IntRef()).element = 0;
            Log.d("AHandler", " NewEngine showFullAds getFullAdsCount " + AdsCounter.getFullAdsCount(activity) + " FULL_ADS_nevigation " + AdsCounter.toInt(Slave.FULL_ADS_nevigation) + activity.getLocalClassName());
            // Nothing happens for purchased users or before FULL_ADS_start_date.
            if (AdsCounter.getInstallDays(activity) >= AdsCounter.toInt(Slave.FULL_ADS_start_date)) {
                AdsCounter.setFullAdsCount(activity, -1);
                System.out.println("Full Nav Adder setter >>> " + AdsCounter.getFullAdsCount(activity));
                if (!force) {
                    boolean windowPassed = true;
                    GCMPreferences gcmPreferences = new GCMPreferences(activity);
                    // Both branches store the current time, so the window is measured from the
                    // previous call, not from the last ad shown. With a 30000 ms window and calls
                    // every 20 s, the window never passes and only the count can let an ad through.
                    if (System.currentTimeMillis() - gcmPreferences.getFullAdsTimingExits() >= Slave.fullAdsNavigationTime()) {
                        gcmPreferences.setFullAdsTimingExits(System.currentTimeMillis());
                    } else {
                        gcmPreferences.setFullAdsTimingExits(System.currentTimeMillis());
                        windowPassed = false;
                    }
                    // Example with FULL_ADS_nevigation "3": a call inside the window with a count
                    // of 2 returns with no ad. With a count of 3, or on any call after the window
                    // has passed, the count resets to 0 and the navigation chain starts at index
                    // 0.
                    if (!windowPassed && AdsCounter.getFullAdsCount(activity) < AdsCounter.toInt(Slave.FULL_ADS_nevigation)) {
                        return;
                    }
                    AdsCounter.setFullAdsCount(activity, 0);
                    System.out.println("Full Nav Adder setter >>> 1 " + AdsCounter.getFullAdsCount(activity));
                    showNavigationFullAds(activity, pageId, adsManagerIndex);
                } else {
                    // The forced path does not reset the count here; only the default branch of
                    // showForcedFullAds checks and resets it.
                    showForcedFullAds(activity, pageId, adsManagerIndex);
                }
            }
        }
    }

    /**
     * Preloads the navigation full-screen ad from FULL_ADS_providers at the IntRef position, with
     * NavigationCacheFullAdsListener carrying the chain.
     */
    public final void loadFullPageCache(final Activity activity, final String pageId, final Ref.IntRef adsManagerIndex) {
        AdsManager.getInstance();
        int index = adsManagerIndex.element;
        NavigationCacheFullAdsListener fullAdsListener = new NavigationCacheFullAdsListener(activity, adsManagerIndex, this, pageId);
        if (index < Slave.FULL_ADS_providers.size()) {
            AdsProviders providers = Slave.FULL_ADS_providers.get(index);
            Log.d("AdsHelper ",
                    new StringBuilder("NewEngine getNewNavCacheFullPageAd ").append(index).append(" ")
                    .append(providers.provider_id).append(" ").append(providers.ad_id).append(" ").toString());
            String provider_id = providers.provider_id;
            switch (provider_id) {
                case "Facebook_Full_Page_Ads":
                    FacebookAdHelper.getInstance().loadFullAds(activity, fullAdsListener, providers.ad_id, true);
                    break;
                case "AppNext_Full_Ads":
                    AppNextHelper.getInstance(activity).loadFullAds(activity, providers.ad_id, fullAdsListener, false, false);
                    break;
                case "Inhouse_FullAds":
                case "Inhouse_FullAds_Deeplink":
                    // As on launch, in-house counts as loaded at once when online and fails with
                    // "Internet issue" when offline.
                    if (AdsCounter.isNetworkAvailable(activity)) {
                        fullAdsListener.onFullAdLoaded();
                        break;
                    }
                    fullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_INHOUSE, "Internet issue");
                    break;
                case "Applovin_Full_Ads":
                    AppLovinHelper.getInstance(activity).loadFullAds(activity, fullAdsListener, true);
                    break;
                case "Admob_Mediation_Full_Ads":
                    AdmobMediationHelper.getInstance(activity).loadFullAds(activity, providers.ad_id, fullAdsListener, true);
                    break;
                case "Admob_FullAds":
                    AdmobFullAdsHelper.getInstance(activity).loadFullAds(activity, pageId, providers.ad_id, fullAdsListener, true);
                    break;
                case "ApplovinMax_Mediation_Full_Ads":
                    ApplovinMaxHelper.getInstance().loadFullAds(activity, fullAdsListener, providers.ad_id, true);
                    break;
                default:
                    AdmobFullAdsHelper.getInstance(activity).loadFullAds(activity, pageId, Slave.ADMOB_FULL_ID_STATIC, fullAdsListener, true);
                    break;
            }
        }
    }

    /**
     * Shows a full-screen ad from FULL_ADS_providers at the IntRef position through
     * ForcedFullAdsListener.
     */
    public final void showForcedFullAds(final Activity activity, final String pageId, final Ref.IntRef adsManagerIndex) {
        AdsManager.getInstance();
        int index = adsManagerIndex.element;
        ForcedFullAdsListener fullAdsListener = new ForcedFullAdsListener(activity, adsManagerIndex, this, pageId);
        if (index < Slave.FULL_ADS_providers.size()) {
            AdsProviders providers = Slave.FULL_ADS_providers.get(index);
            Log.d("AdsHelper ", new StringBuilder("NewEngine showForcedFullAds ").append(index).append(" ")
                    .append(providers.provider_id).append(" ").append(providers.ad_id).toString());
            String provider_id = providers.provider_id;
            switch (provider_id) {
                case "Facebook_Full_Page_Ads":
                    FacebookAdHelper.getInstance().showFullAds(activity, fullAdsListener, providers.ad_id, false);
                    break;
                case "AppNext_Full_Ads":
                    AppNextHelper.getInstance(activity).showFullAds(activity, providers.ad_id, fullAdsListener, false);
                    break;
                case "Inhouse_FullAds":
                case "Inhouse_FullAds_Deeplink":
                    // When offline, in-house makes neither a show nor a listener call, so the
                    // forced chain stops here.
                    if (AdsCounter.isNetworkAvailable(activity)) {
                        Slave.FULL_ADS_src = providers.src;
                        Slave.FULL_ADS_clicklink = providers.clicklink;
                        InAppBillingManager.showFullPageAd(activity, "full_ads", Slave.FULL_ADS_src, Slave.FULL_ADS_clicklink, fullAdsListener);
                    }
                    break;
                case "Applovin_Full_Ads":
                    AppLovinHelper.getInstance(activity).showFullAds(activity, fullAdsListener, false);
                    break;
                case "Admob_Mediation_Full_Ads":
                    AdmobMediationHelper.getInstance(activity).showFullAds(activity, fullAdsListener, providers.ad_id, false);
                    break;
                case "Admob_FullAds":
                    AdmobFullAdsHelper.getInstance(activity).showFullAds(activity, pageId, providers.ad_id, fullAdsListener, false);
                    break;
                case "ApplovinMax_Mediation_Full_Ads":
                    ApplovinMaxHelper.getInstance().showFullAds(activity, fullAdsListener, providers.ad_id, false);
                    break;
                default:
                    // The default branch shows AdMob only once the count has reached
                    // FULL_ADS_nevigation, and it resets the count first. With "3", a count of 2
                    // shows and reports nothing, while 3 resets to 0 and shows.
                    if (AdsCounter.getFullAdsCount(activity) >= AdsCounter.toInt(Slave.FULL_ADS_nevigation)) {
                        AdsCounter.setFullAdsCount(activity, 0);
                        AdmobFullAdsHelper.getInstance(activity).showFullAds(activity, pageId, Slave.ADMOB_FULL_ID_STATIC, fullAdsListener, false);
                    }
                    break;
            }
        }
    }

    /**
     * Shows a full-screen ad from FULL_ADS_providers at the IntRef position through
     * NavigationFullAdsListener, after showFullAds has passed its throttle.
     */
    public final void showNavigationFullAds(final Activity activity, final String pageId, final Ref.IntRef adsManagerIndex) {
        AdsManager.getInstance();
        int index = adsManagerIndex.element;
        NavigationFullAdsListener fullAdsListener = new NavigationFullAdsListener(activity, adsManagerIndex, this, pageId);
        if (index < Slave.FULL_ADS_providers.size()) {
            AdsProviders providers = Slave.FULL_ADS_providers.get(index);
            Log.d("AdsHelper ", new StringBuilder("NewEngine showFullAds  navigation ").append(index).append(" ")
                    .append(providers.provider_id).append(" ").append(providers.ad_id).toString());
            String provider_id = providers.provider_id;
            switch (provider_id) {
                case "Facebook_Full_Page_Ads":
                    FacebookAdHelper.getInstance().showFullAds(activity, fullAdsListener, providers.ad_id, false);
                    break;
                case "AppNext_Full_Ads":
                    AppNextHelper.getInstance(activity).showFullAds(activity, providers.ad_id, fullAdsListener, false);
                    break;
                case "Inhouse_FullAds":
                case "Inhouse_FullAds_Deeplink":
                    // As in the forced path, offline in-house gives no show and no listener call.
                    if (AdsCounter.isNetworkAvailable(activity)) {
                        Slave.FULL_ADS_src = providers.src;
                        Slave.FULL_ADS_clicklink = providers.clicklink;
                        InAppBillingManager.showFullPageAd(activity, "full_ads", Slave.FULL_ADS_src, Slave.FULL_ADS_clicklink, fullAdsListener);
                    }
                    break;
                case "Applovin_Full_Ads":
                    AppLovinHelper.getInstance(activity).showFullAds(activity, fullAdsListener, false);
                    break;
                case "Admob_Mediation_Full_Ads":
                    AdmobMediationHelper.getInstance(activity).showFullAds(activity, fullAdsListener, providers.ad_id, false);
                    break;
                case "Admob_FullAds":
                    AdmobFullAdsHelper.getInstance(activity).showFullAds(activity, pageId, providers.ad_id, fullAdsListener, false);
                    break;
                case "ApplovinMax_Mediation_Full_Ads":
                    ApplovinMaxHelper.getInstance().showFullAds(activity, fullAdsListener, providers.ad_id, false);
                    break;
                default:
                    // Here the default branch shows AdMob without checking the count, since
                    // showFullAds has already done that check.
                    AdmobFullAdsHelper.getInstance(activity).showFullAds(activity, pageId, Slave.ADMOB_FULL_ID_STATIC, fullAdsListener, false);
                    break;
            }
        }
    }

    /**
     * Opens the cross-promotion page for users who have not purchased, when the promoted app is
     * absent.
     */
    public static void showCpStartPromo(Activity activity) {
        if (!Slave.hasPurchased(activity)) {
            Log.d("AdsHelper", "ding check inside 3 cp start");
            // Only the exact, case-sensitive "yes" enables it, and a null setting throws
            // NullPointerException.
            if (Slave.CP_is_start.equals("yes")) {
                String cp_package_name = Slave.CP_package_name;
                PackageManager packageManager = activity.getPackageManager();
                boolean promotedAppMissing;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed, which is the only way promotedAppMissing becomes true.
                    packageManager.getPackageInfo(cp_package_name, PackageManager.GET_ACTIVITIES);
                    promotedAppMissing = false;
                } catch (Exception ignored) {
                    promotedAppMissing = true;
                }
                if (promotedAppMissing) {
                    Log.d("AdsHelper", "ding check inside 4 cp start" + Slave.CP_startday);
                    // The promo needs the install-day threshold and a network connection. It opens
                    // FullPagePromo with the image under "src", "cp_start" under "type" and the
                    // click link under "link".
                    if (AdsCounter.getInstallDays(activity) >= AdsCounter.toInt(Slave.CP_startday)) {
                        Log.d("AdsHelper", "ding check inside 5 cp start");
                        if (AdsCounter.isNetworkAvailable(activity)) {
                            Log.d("AdsHelper", "ding check inside 6 cp start");
                            Intent intent = new Intent(activity, FullPagePromo.class);
                            intent.putExtra("src", Slave.CP_camp_img);
                            intent.putExtra("type", "cp_start");
                            intent.putExtra("link", Slave.CP_camp_click_link);
                            activity.startActivity(intent);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Time of the last press that showed the exit hint. The 0 start makes any first press land far
     * beyond 2000 ms.
     */
    public long lastBackPressTime = 0;

    /**
     * Exits the app only on a second press within 2000 ms of the first.
     */
    public final void manageAppExit(View view, Activity activity) {
        Log.d("Ahandler", "Test v2ManageAppExit.." + Slave.EXIT_TYPE + "  0");
        // Example: a press at 10000 ms shows the hint and stores 10000. A second press at 11500
        // comes 1500 ms later, not over 2000, so the app finishes. A second press at 12500 comes
        // 2500 ms later, so it only shows the hint again and restarts the window.
        if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
            try {
                // Snackbar.make throws IllegalArgumentException when it finds no suitable parent
                // from the view; the Toast then shows the same text.
                Snackbar.make(view, activity.getString(R.string.press_again_to_exit), Snackbar.LENGTH_SHORT).show();
            } catch (Exception e) {
                String stackTrace = Log.getStackTraceString(e);
                System.out.println(stackTrace);
                Toast.makeText(activity, activity.getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
            }
            this.lastBackPressTime = System.currentTimeMillis();
            return;
        }
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity. Both counters are then reset to 0.
        activity.finishAffinity();
        AdsCounter.setFullAdsCount(activity, 0);
        AdsCounter.setNavigationCount(activity, 0);
    }

    /**
     * Marks the billing page as not opened from the splash screen and passes pageId on.
     */
    public static void openBillingPage(final Context context, final String pageId) {
        Intent intent = new Intent(context, BillingListActivityNew.class);
        intent.putExtra("FromSplash", "false");
        intent.putExtra("Billing_PageId", pageId);
        context.startActivity(intent);
    }

    /**
     * Copies the "exitpage" game-ad entry from the game service response into static Slave fields.
     */
    public static void loadExitPageGameAds() {
        // Every match overwrites the Slave game fields, so with several "exitpage" entries the
        // last one wins. A null or empty list leaves the fields unchanged, and a null
        // position_name throws. The list is fetched again through getGameV2Features on each read.
        if (getGameV2Features() != null && getGameV2Features().size() > 0) {
            for (int i = 0; i < getGameV2Features().size(); i++) {
                if (((GameProvidersResponce) getGameV2Features().get(i)).position_name.equalsIgnoreCase("exitpage")) {
                    Log.d("AdsHelper", "0555 checking Type Top Bannergameservices 0012 game provider ff");
                    Slave.game_ads_responce_show_status = ((GameProvidersResponce) getGameV2Features().get(i)).show_status;
                    Slave.game_ads_responce_provider = ((GameProvidersResponce) getGameV2Features().get(i)).provider;
                    Slave.getGame_ads_responce_position_name = ((GameProvidersResponce) getGameV2Features().get(i)).position_name;
                    Slave.game_ads_responce_title = ((GameProvidersResponce) getGameV2Features().get(i)).title;
                    Slave.game_ads_responce_sub_title = ((GameProvidersResponce) getGameV2Features().get(i)).sub_title;
                    Slave.game_ads_responce_icon = ((GameProvidersResponce) getGameV2Features().get(i)).icon;
                    Slave.game_ads_responce_Link = ((GameProvidersResponce) getGameV2Features().get(i)).link;
                    Slave.game_ads_responce_button_text = ((GameProvidersResponce) getGameV2Features().get(i)).button_text;
                    Slave.game_ads_responce_button_bg_color = ((GameProvidersResponce) getGameV2Features().get(i)).button_bg_color;
                    Slave.game_ads_responce_button_text_color = ((GameProvidersResponce) getGameV2Features().get(i)).button_text_color;
                    Slave.getGame_ads_responce_view_type_game = ((GameProvidersResponce) getGameV2Features().get(i)).view_type_game;
                    Slave.getGame_ads_responce_page_id = ((GameProvidersResponce) getGameV2Features().get(i)).pageid;
                }
            }
        }
    }

    /**
     * Returns the handler's list as a raw ArrayList, so callers cast each element to
     * GameProvidersResponce.
     */
    public static ArrayList getGameV2Features() {
        return GameServiceV2ResponseHandler.getInstance().getGameV2FeaturesListResponse();
    }


}
