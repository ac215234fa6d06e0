/*
 * Serves as one listener object for several callback roles, with the role fixed by the kind given
 * at construction and the object it acts on held in target. In the splash role, goForCaching
 * records the app name and launch count, and resets stale ad data after a version change. It then
 * requests launch and app-open ads, opens billing connections for server-listed products, preloads
 * full-page and banner ads into the activity header, and arms a six-second timeout. As a task
 * listener, onFailure reports the error on a fragment and onSuccess forwards the result to a
 * Kotlin function.
 */
package androidx.camera.camera2.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import adsmanager.AdsManager;
import billing.InAppBillingHandler;
import billingclient.ProductHolder;
import app.billing.listeners.InAppBillingManager;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.SplashActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.ui.binding.DialogLayoutBinding;
import engine.app.adshandler.AdContainerLayout;
import engine.app.adshandler.AdsHelper;
import engine.app.adshandler.BannerAdListener;
import engine.app.fcm.GCMPreferences;
import engine.app.rest.rest_utils.RestUtils;
import engine.app.server.v2.Billing;
import engine.app.server.v2.BillingResponseHandler;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubPreference;
import engine.app.server.v2.Slave;
import helper.EngineHelper;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Shared callback whose behaviour is selected by {@link #kind}; {@link #target} holds the
 * captured target.
 */
public final class f_2 implements OnSuccessListener, OnFailureListener {
  /**
   * Selects which callback behaviour applies. Every method casts target to the type its kind
   * expects, so a kind paired with the wrong target fails with ClassCastException.
   */
  public final int kind;

  /**
   * Receiver of every callback; its runtime type must match the role used: a SplashActivity for
   * goForCaching, a ResultFragment for onFailure, a Function1 for onSuccess.
   */
  public final Object target;

  public f_2(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Works on the splash activity held in target, reading its binding, gcmPreferences and
   * timeoutRunnable fields, and registers a g1_2 of kind 0 so that a failed launch-ad cache can
   * move the activity onward.
   */
  public void goForCaching() {
    SplashActivity splashActivity = (SplashActivity) this.target;
    Log.d("ConsentRequestHandler", "Splash goForCaching ");
    AdsHelper adsHelper = AdsHelper.getInstance();
    g1_2 dashboardCallback = new g1_2(splashActivity, 0);
    new GCMPreferences(splashActivity).setSplashName(SplashActivity.class.getName());
    DataHubPreference dataHubPreference = new DataHubPreference(splashActivity);
    PackageManager packageManager = splashActivity.getPackageManager();
    ApplicationInfo applicationInfo = null;
    try {
      applicationInfo = packageManager.getApplicationInfo(splashActivity.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException ignored) {
      // The default app name below is used instead.
    }
    // Falls back to the literal name when the package lookup failed and left applicationInfo null.
    dataHubPreference.setAppName(
        (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "Dear"));
    // The stored count is parsed as a decimal int, so a non-numeric value throws
    // NumberFormatException and ends this method.
    DataHubConstant.APP_LAUNCH_COUNT = Integer.parseInt(dataHubPreference.getAppLaunchCount());
    Log.d("hello test ads load", "Hello onparsingDefault navigation 001");
    EngineHelper engineHelper = new EngineHelper(splashActivity);
    DataHubPreference dataHubPreference2 = engineHelper.preference;
    // Skipped when there is no preference object or the stored version is the KEY_NA marker.
    if (dataHubPreference2 != null && !dataHubPreference2.getAppVersion().equalsIgnoreCase(DataHubConstant.KEY_NA)) {
      String appVersion = dataHubPreference2.getAppVersion();
      Context engineContext = engineHelper.context;
      // A new app version resets the cached ads response to the bundled asset data.
      if (!appVersion.equalsIgnoreCase(RestUtils.getVersion(engineContext))) {
        dataHubPreference2.setAdsResponse(new DataHubConstant(engineContext).parseAssetData());
        dataHubPreference2.setCdoCount(0);
      }
    }
    Log.d("AHandler", "NewEngine Hello onparsingDefault navigation 002");
    // Each request gets a lambda for its ad step: the first shows the launch full-page ad tied to
    // the dashboard callback, the second caches an app-open ad with a fresh IntRef.
    engineHelper.requestAds(false, () -> adsHelper.showLaunchFullAds(splashActivity, "SPLASH_ACTI_", dashboardCallback));
    engineHelper.requestAds(true, () -> adsHelper.cacheAppOpenAds(splashActivity, new Ref.IntRef()));
    InAppBillingHandler billingHandler = new InAppBillingHandler(splashActivity);
    ArrayList<Billing> billingResponse = BillingResponseHandler.getInstance().getBillingResponse();
    ArrayList inAppProducts = new ArrayList<>();
    ArrayList subscriptionProducts = new ArrayList<>();
    // A null or empty billing response opens no billing connection at all.
    if (billingResponse != null && billingResponse.size() > 0) {
      int index = 0;
      while (index < billingResponse.size()) {
        StringBuilder sb = new StringBuilder("initializeBilling: ");
        sb.append(billingResponse.get(index).product_id);
        sb.append(" ");
        sb.append(billingResponse.get(index).billing_type);
        Log.d("InAppBillingHandler", sb.toString());
        // A case-insensitive "pro" marks a one-time product and every other type is a
        // subscription; for example, entries (a, "PRO") and (b, "monthly") give inapp [a] and subs
        // [b], so both connections below start.
        if (billingResponse.get(index).billing_type.equalsIgnoreCase("pro")) {
          inAppProducts.add(new ProductHolder(billingResponse.get(index).product_id, "inapp"));
        } else {
          subscriptionProducts.add(new ProductHolder(billingResponse.get(index).product_id, "subs"));
        }
        index++;
      }
      Context billingContext = billingHandler.context;
      // Each product type gets its own manager, and only when it has at least one product.
      if (inAppProducts.size() > 0) {
        InAppBillingManager inAppBillingManager = new InAppBillingManager(billingContext, billingHandler);
        inAppBillingManager.startConnection("inapp", inAppProducts, true);
      }
      if (subscriptionProducts.size() > 0) {
        InAppBillingManager inAppBillingManager2 = new InAppBillingManager(billingContext, billingHandler);
        inAppBillingManager2.startConnection("subs", subscriptionProducts, true);
      }
    }
    // Full-page ads are cached only when the user has not purchased.
    if (!Slave.hasPurchased(splashActivity)) {
      Ref.IntRef fullAdsConfig = new Ref.IntRef();
      fullAdsConfig.element = 0;
      adsHelper.loadFullPageCache(splashActivity, "SPLASH_ACTI_", fullAdsConfig);
    }
    // The inflated progress view is stored on the shared AdsHelper and passed to the banner
    // listener together with bannerConfig.
    adsHelper.progressView = (FrameLayout) LayoutInflater.from(splashActivity).inflate(R.layout.native_ads_progress_dialog_ads_loader, null, false);
    LinearLayout linearLayout = (LinearLayout) adsHelper.progressView.findViewById(R.id.ll_progress_layout);
    linearLayout.setGravity(Gravity.CENTER);
    linearLayout.setMinimumHeight(adsHelper.getNativeHeight(splashActivity, R.dimen.native_rect_height));
    Ref.IntRef bannerConfig = new Ref.IntRef();
    bannerConfig.element = 0;
    FrameLayout frameLayout = adsHelper.progressView;
    AdsManager.getInstance();
    int bannerType = bannerConfig.element;
    BannerAdListener bannerAdListener = new BannerAdListener(splashActivity, frameLayout, bannerConfig, adsHelper, "bannerCaching_");
    AdsManager.loadBannerAd(splashActivity, "bannerCaching_", bannerType, bannerAdListener);
    ViewGroup adContainer = new AdContainerLayout(splashActivity);
    View bannerView = AdsHelper.getInstance().getBannerView(splashActivity, "SPLASH_ACTI_");
    adContainer.addView(bannerView);
    // The header is cleared before the container is added, so repeated calls leave a single banner
    // container.
    DialogLayoutBinding dialogLayoutBinding = splashActivity.binding;
    ((LinearLayout) dialogLayoutBinding.header).removeAllViews();
    DialogLayoutBinding dialogLayoutBinding2 = splashActivity.binding;
    ((LinearLayout) dialogLayoutBinding2.header).addView(adContainer);
    GCMPreferences gcmPreferences = splashActivity.gcmPreferences;
    // The six-second timeout is armed only when preferences are missing or this is not the first
    // launch; the handler is stored on the activity alongside the posted timeoutRunnable.
    if (gcmPreferences == null || !gcmPreferences.isFirsttime()) {
      Handler handler = new Handler(Looper.getMainLooper());
      splashActivity.handler = handler;
      handler.postDelayed(splashActivity.timeoutRunnable, 6000L);
    }
  }

  @Override
  public void onFailure(Exception exception) {
    // Shows the failure message as a short toast on the fragment's context; target must be a
    // ResultFragment.
    Fragment fragment = (com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments.ResultFragment) this.target;
    Toast.makeText(fragment.getContext(), "Error: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(Object obj) {
    // Passes the task result unchanged to the Kotlin function in target; its return value is
    // discarded.
    Function1 callback = (Function1) this.target;
    callback.invoke(obj);
  }

}
