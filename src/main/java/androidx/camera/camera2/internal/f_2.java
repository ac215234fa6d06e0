package androidx.camera.camera2.internal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.camera.core.CameraControl$OperationCanceledException;
import androidx.camera.core.ImageCaptureException;
import androidx.fragment.app.Fragment;

import ads.AdsManager;
import adsengine.EngineHelper;
import billing.InAppBillingHandler;
import app.billing.listeners.InAppBillingManager;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.HistoryActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.HistoryItemActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.MainActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.ResultActivity;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.SplashActivity;
import com.example.chatgpt.utils.MultiSelectChipGroup;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.common.util.concurrent.ListenableFuture;

import app.ui.binding.DialogLayoutBinding;
import engine.app.adshandler.AdsHelper;
import engine.app.adshandler.BannerAdListener;
import engine.app.fcm.GCMPreferences;
import engine.app.rest.rest_utils.RestUtils;
import engine.app.server.v2.Billing;
import engine.app.server.v2.BillingResponseHandler;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubPreference;
import engine.app.server.v2.Slave;

import widget.AdContainerLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Shared callback whose behaviour is selected by {@link #c}; {@link #d} holds the captured target.
 */
public final class f_2
        implements androidx.concurrent.futures.k_2, j.a_2, androidx.camera.core.e1_2, androidx.core.os.e_2,
        com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2,
        androidx.activity.result.b_2, OnSuccessListener, OnFailureListener,
        ChipGroup.OnCheckedChangeListener, SynchronizationGuard.CriticalSection,
        v.a_2,
        u.i0_2 {
  /**
   * Selects which callback behaviour applies. Every method casts d to the type its kind expects,
   * so a kind paired with the wrong target fails with ClassCastException.
   */
  public final int c;

  public final Object d;

  public f_2(Object target, int kind) {
    this.c = kind;
    this.d = target;
  }

  @Override
  public void a(androidx.camera.core.k_2 imageProxy) {
    // d must be a Map from a0.e_2 keys to a0.r_2 values. Each value gets the frame rotation
    // relative to its key's f.
    for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.d).entrySet()) {
      int relativeRotation = imageProxy.b - ((a0.e_2) entry.getKey()).f;
      if (((a0.e_2) entry.getKey()).g) {
        // When g is set the sign flips before normalising. Example: b=0 and f=90 give -90, stored
        // as 270; with g set it becomes 90. The +360 step is needed because Java's % keeps the
        // dividend's sign.
        relativeRotation = -relativeRotation;
      }
      // Normalise the rotation into [0, 360).
      ((a0.r_2) entry.getValue()).f(((relativeRotation % 360) + 360) % 360, -1);
    }
  }

  @Override
  public ListenableFuture apply(Object input) {
    switch (this.c) {
      case 0: {
        p0_2 pipeline = (p0_2) this.d;
        ListenableFuture future;
        // Only Boolean.TRUE registers a result listener on pipeline.c. False and null skip it.
        if (Boolean.TRUE.equals(input)) {
          long timeout = pipeline.f;
          i0_2 checker = new i0_2(1);
          s0_2 resultListener = new s0_2(timeout, checker);
          pipeline.c.a(resultListener);
          future = resultListener.b;
        } else {
          future = com.bumptech.glide.d_2.r(null);
        }
        return future;
      }
      case 1: {
        t0_2 torchTask = (t0_2) this.d;
        i0_2 checker = new i0_2(3);
        long timeout = t0_2.e;
        s0_2 resultListener = new s0_2(timeout, checker);
        torchTask.a.a(resultListener);
        return resultListener.b;
      }
      default:
        return ((androidx.camera.core.t_2) this.d).j;
    }
  }

  @Override
  public Object apply_2(Object cameraX) {
    Context context = (Context) this.d;
    androidx.camera.core.t_2 newCameraX = (androidx.camera.core.t_2) cameraX;
    // Every call overwrites e on the one shared instance before returning that same instance.
    final androidx.camera.lifecycle.c_2 instance = androidx.camera.lifecycle.c_2.f;
    instance.e = newCameraX;
    com.bumptech.glide.c_2.t(context);
    return instance;
  }

  @Override
  public void b(Object obj) {
    String voiceResult = null;
    switch (this.c) {
      case 19:
        HistoryActivity.handleDeleteResult((HistoryActivity) this.d, (ActivityResult) obj);
        return;
      case 20:
        HistoryItemActivity historyItemActivity = (HistoryItemActivity) this.d;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK. Any other code, or a null result, sends no broadcast.
        if ((result != null && result.c == -1)) {
          Intent resultData = result.d;
          Log.d("TAG", "onActivityResult: >>myCHeck sett data " +
              (resultData != null ? resultData.getStringExtra("RESULT_VOICE_SEARCH") : null));
          Intent intent = new Intent("INTENT_VOICE_SEARCH_RECEIVER");
          Intent extraData = result.d;
          if (extraData != null) {
            voiceResult = extraData.getStringExtra("RESULT_VOICE_SEARCH");
          }
          // The extra is always put, even as null, so receivers must accept a missing voice
          // result.
          intent.putExtra("RESULT_VOICE_SEARCH", voiceResult);
          o1.b_2.a(historyItemActivity).c(intent);
          return;
        }
        return;
      case 21:
        MainActivity.handleDeleteResult((MainActivity) this.d, (ActivityResult) obj);
        return;
      case 22:
        ResultActivity resultActivity = (ResultActivity) this.d;
        ActivityResult activityResult = (ActivityResult) obj;
        StringBuilder sb = new StringBuilder("onActivityResult: >>myCHeck code ");
        // The code is logged even when the result itself is null.
        sb.append(activityResult != null ? Integer.valueOf(activityResult.c) : null);
        Log.d("TAG", sb.toString());
        if ((activityResult != null && activityResult.c == -1)) {
          Intent resultData = activityResult.d;
          StringBuilder sb2 = new StringBuilder("onActivityResult: >>myCHeck sett data ");
          sb2.append(resultData != null ? resultData.getStringExtra("RESULT_VOICE_SEARCH") : null);
          Log.d("TAG", sb2.toString());
          Intent intent2 = new Intent("INTENT_VOICE_SEARCH_RECEIVER");
          Intent extraData = activityResult.d;
          if (extraData != null) {
            voiceResult = extraData.getStringExtra("RESULT_VOICE_SEARCH");
          }
          intent2.putExtra("RESULT_VOICE_SEARCH", voiceResult);
          o1.b_2.a(resultActivity).c(intent2);
          return;
        }
        return;
      default:
        // cropResult is dereferenced without a null check.
        com.canhub.cropper.l_2 cropLauncher = (com.canhub.cropper.l_2) this.d;
        ActivityResult cropResult = (ActivityResult) obj;
        int resultCode = cropResult.c;
        com.canhub.cropper.j_2 cropHost = cropLauncher.b;
        if (resultCode == -1) {
          Intent cropData = cropResult.d;
          Uri pickedUri = cropData != null ? cropData.getData() : null;
          // When the returned intent has no data URI, the launcher's e is used instead.
          if (pickedUri == null) {
            pickedUri = cropLauncher.e;
          }
          cropHost.a.r(pickedUri);
          return;
        }
        Activity activity = cropHost.a;
        // 0 is Activity.RESULT_CANCELED. Any code other than OK closes the host activity.
        activity.setResult(0);
        activity.finish();
        return;
    }
  }

  @Override
  public void c(u.j0 imageReader) {
    switch (this.c) {
      case 0:
        u2_2 zslControl = ((u2_2) this.d);
        try {
          androidx.camera.core.i0_2 acquireLatestImage = imageReader.b();
          // A null image is dropped silently, and so is an IllegalStateException, which is only
          // logged.
          if (acquireLatestImage != null) {
            zslControl.b.b(acquireLatestImage);
            return;
          }
          return;
        } catch (IllegalStateException e2) {
          androidx.camera.core.impl.utils.q_2.p("ZslControlImpl",
              "Failed to acquire latest image IllegalStateException = " + e2.getMessage());
          return;
        }
      case 1:
        androidx.camera.core.l0_2 imageAnalysis = (androidx.camera.core.l0_2) this.d;
        // The counter is raised under lock c before i runs, so it already counts this image during
        // analysis.
        synchronized (imageAnalysis.c) {
          imageAnalysis.e++;
        }
        imageAnalysis.i(imageReader);
        return;
      default:
        t.l_2 captureCallback = (t.l_2) this.d;
        try {
          // The callback always gets exactly one outcome. It gets d with an image, or f when the
          // image is null or acquiring it throws.
          androidx.camera.core.i0_2 acquireLatestImage2 = imageReader.b();
          if (acquireLatestImage2 != null) {
            captureCallback.d(acquireLatestImage2);
            return;
          } else {
            captureCallback.f(new ImageCaptureException("Failed to acquire latest image", null));
            return;
          }
        } catch (IllegalStateException e) {
          captureCallback.f(new ImageCaptureException("Failed to acquire latest image", e));
          return;
        }
    }
  }

  @Override
  public void d() {
    androidx.fragment.app.l1_2 controller = (androidx.fragment.app.l1_2) this.d;
    controller.a();
  }

  public void e() {
    SplashActivity splashActivity = (SplashActivity) this.d;
    Log.d("ConsentRequestHandler", "Splash goForCaching ");
    AdsHelper adsHelper = AdsHelper.getInstance();
    g1_2 dashboardCallback = new g1_2(splashActivity, 0);
    new GCMPreferences(splashActivity).setSplashName(SplashActivity.class.getName());
    DataHubPreference dataHubPreference = new DataHubPreference(splashActivity);
    PackageManager packageManager = splashActivity.getPackageManager();
    ApplicationInfo applicationInfo = null;
    try {
      // If the package lookup fails, the stored app name falls back to "Dear".
      applicationInfo = packageManager.getApplicationInfo(splashActivity.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException ignored) {
      // The default app name below is used instead.
    }
    dataHubPreference.setAppName(
        (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "Dear"));
    // Throws NumberFormatException if the stored launch count is not numeric.
    DataHubConstant.APP_LAUNCH_COUNT = Integer.parseInt(dataHubPreference.getAppLaunchCount());
    Log.d("hello test ads load", "Hello onparsingDefault navigation 001");
    EngineHelper engineHelper = new EngineHelper(splashActivity);
    DataHubPreference dataHubPreference2 = engineHelper.preference;
    // The cached version is compared only when a version has been stored, meaning not KEY_NA.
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
    engineHelper.requestAds(false, new androidx.appcompat.app.h_2(adsHelper, splashActivity, dashboardCallback, 27));
    engineHelper.requestAds(true, new t3.e0_2(adsHelper, 7));
    InAppBillingHandler billingHandler = new InAppBillingHandler(splashActivity);
    ArrayList<Billing> billingResponse = BillingResponseHandler.getInstance().getBillingResponse();
    ArrayList inAppProducts = new ArrayList<>();
    ArrayList subscriptionProducts = new ArrayList<>();
    if (billingResponse != null && billingResponse.size() > 0) {
      int index = 0;
      while (index < billingResponse.size()) {
        StringBuilder sb = new StringBuilder("initializeBilling: ");
        sb.append(billingResponse.get(index).product_id);
        sb.append(" ");
        sb.append(billingResponse.get(index).billing_type);
        Log.d("InAppBillingHandler", sb.toString());
        // A type of "pro", compared ignoring case, is an in-app product. Every other type is
        // treated as a subscription.
        if (billingResponse.get(index).billing_type.equalsIgnoreCase("pro")) {
          c3.p_2 productBuilder = new c3.p_2(0);
          productBuilder.a = billingResponse.get(index).product_id;
          productBuilder.b = "inapp";
          inAppProducts.add(productBuilder.a());
        } else {
          c3.p_2 subscriptionBuilder = new c3.p_2(0);
          subscriptionBuilder.a = billingResponse.get(index).product_id;
          subscriptionBuilder.b = "subs";
          subscriptionProducts.add(subscriptionBuilder.a());
        }
        index++;
      }
      Context billingContext = billingHandler.context;
      // Each billing connection is opened only when its product list is non-empty. A null or empty
      // response opens none.
      if (inAppProducts.size() > 0) {
        InAppBillingManager inAppBillingManager = new InAppBillingManager(billingContext, billingHandler);
        inAppBillingManager.startConnection("inapp", inAppProducts, true);
      }
      if (subscriptionProducts.size() > 0) {
        InAppBillingManager inAppBillingManager2 = new InAppBillingManager(billingContext, billingHandler);
        inAppBillingManager2.startConnection("subs", subscriptionProducts, true);
      }
    }
    // Full-screen ads are preloaded only for users who have not purchased.
    if (!Slave.hasPurchased(splashActivity)) {
      androidx.work.p_2 fullAdsConfig = new androidx.work.p_2();
      fullAdsConfig.c = 0;
      adsHelper.preloadFullAds(splashActivity, fullAdsConfig);
    }
    adsHelper.loaderLayout = (FrameLayout) LayoutInflater.from(splashActivity).inflate(R.layout.native_ads_progress_dialog_ads_loader, null, false);
    LinearLayout linearLayout = (LinearLayout) adsHelper.loaderLayout.findViewById(R.id.ll_progress_layout);
    // 17 is Gravity.CENTER, made of CENTER_HORIZONTAL (1) and CENTER_VERTICAL (16).
    linearLayout.setGravity(17);
    linearLayout.setMinimumHeight(adsHelper.getDimension(splashActivity, R.dimen.native_rect_height));
    androidx.work.p_2 bannerConfig = new androidx.work.p_2();
    bannerConfig.c = 0;
    FrameLayout frameLayout = adsHelper.loaderLayout;
    AdsManager.getInstance();
    int bannerType = bannerConfig.c;
    BannerAdListener bannerAdListener = new BannerAdListener(splashActivity, frameLayout, bannerConfig, adsHelper, "bannerCaching_");
    AdsManager.loadBannerAd(splashActivity, "bannerCaching_", bannerType, bannerAdListener);
    ViewGroup adContainer = new AdContainerLayout(splashActivity, splashActivity);
    View bannerView = AdsHelper.getInstance().getBannerView(splashActivity, "SPLASH_ACTI_", splashActivity);
    adContainer.addView(bannerView);
    DialogLayoutBinding dialogLayoutBinding = splashActivity.binding;
    ((LinearLayout) dialogLayoutBinding.header).removeAllViews();
    DialogLayoutBinding dialogLayoutBinding2 = splashActivity.binding;
    ((LinearLayout) dialogLayoutBinding2.header).addView(adContainer);
    GCMPreferences gcmPreferences = splashActivity.gcmPreferences;
    // The 6000 ms timeout is scheduled only when preferences are missing or this is not the first
    // launch. The handler is kept on the activity alongside the pending runnable.
    if (gcmPreferences == null || !gcmPreferences.isFirsttime()) {
      Handler handler = new Handler(Looper.getMainLooper());
      splashActivity.handler = handler;
      handler.postDelayed(splashActivity.timeoutRunnable, 6000L);
    }
  }

  @Override
  public Object execute() {
    switch (this.c) {
      case 28:
        return ((ClientHealthMetricsStore) this.d).loadClientMetrics();
      default:
        return ((EventStore) this.d).cleanUp();
    }
  }

  public boolean f(y2.b_2 inputContentInfoCompat, int i, Bundle bundle) {
    View view = (View) this.d;
    boolean supportsContentInfo = Build.VERSION.SDK_INT >= 25;
    // Bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION. It is honoured only on API
    // 25 and above, and if requesting permission throws, the method returns false.
    if (supportsContentInfo && (i & 1) != 0) {
      try {
        ((z0.f_2) inputContentInfoCompat.d).d();
      } catch (Exception e2) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e2);
        return false;
      }
      InputContentInfo inputContentInfo = (InputContentInfo) ((z0.f_2) inputContentInfoCompat.d).j();
      // The caller's bundle is copied rather than modified.
      if (bundle == null) {
        bundle = new Bundle();
      } else {
        bundle = new Bundle(bundle);
      }
      bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
    }
    ClipData clipData = new ClipData(((z0.f_2) inputContentInfoCompat.d).getDescription(), new ClipData.Item(((z0.f_2) inputContentInfoCompat.d).c()));
    f6.p0_2 contentBuilder = new f6.p0_2(clipData, 2);
    Uri linkUri = ((z0.f_2) inputContentInfoCompat.d).e();
    ((androidx.core.view.e_2) contentBuilder.d).b(linkUri);
    ((androidx.core.view.e_2) contentBuilder.d).setExtras(bundle);
    // The method returns true only when this dispatch returns null.
    return androidx.core.view.b1_2.j(view, ((androidx.core.view.e_2) contentBuilder.d).build()) == null;
  }

  @Override
  public void onCheckedChanged(ChipGroup chipGroup, int i) {
    MultiSelectChipGroup multiSelectChipGroup = (MultiSelectChipGroup) this.d;
    Chip chip = (Chip) multiSelectChipGroup.findViewById(i);
    // Ids that match no chip are ignored. Otherwise each event toggles membership, keeping
    // selectedChips in step with the checked state.
    if (chip != null) {
      Set selectedChips = multiSelectChipGroup.selectedChips;
      if (selectedChips.contains(chip)) {
        selectedChips.remove(chip);
        chip.setChecked(false);
      } else {
        selectedChips.add(chip);
        chip.setChecked(true);
      }
    }
  }

  @Override
  public void onDefaultDisplayChanged(Display display) {
    com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.d, display);
  }

  @Override
  public void onFailure(Exception exception) {
    Fragment fragment = (com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments.ResultFragment) this.d;
    // 0 is Toast.LENGTH_SHORT.
    Toast.makeText(fragment.getContext(), "Error: " + exception.getMessage(), 0).show();
  }

  @Override
  public void onSuccess(Object obj) {
    q6.b_2 callback = (q6.b_2) this.d;
    callback.invoke(obj);
  }

  @Override
  public String r(androidx.concurrent.futures.j_2 completer) {
    switch (this.c) {
      case 0:
        o_2 session = (o_2) this.d;
        androidx.appcompat.app.x0_2 updateTask = new androidx.appcompat.app.x0_2(session, completer, 2);
        session.d.execute(updateTask);
        // Each returned string only labels the completer for debugging and has no effect on
        // completion.
        return "updateSessionConfigAsync";
      case 1:
        j0 captureControl = (j0) this.d;
        t1_2 cameraControl = captureControl.a.i;
        // An inactive camera fails the completer at once.
        if (!cameraControl.c) {
          completer.b(new CameraControl$OperationCanceledException("Camera is not active."));
        } else {
          u.u_2 builder = new u.u_2();
          builder.c = cameraControl.d;
          builder.f = true;
          m.a_2 options = new m.a_2(0);
          // 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START.
          options.f(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
          builder.c(options.a());
          builder.b(new s1_2(completer, 1));
          cameraControl.a.q(Collections.singletonList(builder.d()));
        }
        // This flag is set whether or not the trigger was sent.
        captureControl.b.b = true;
        return "AePreCapture";
      case 2:
        ((s0_2) this.d).a = completer;
        return "waitFor3AResult";
      case 3:
        ((t0_2) this.d).a.k.a(completer, true);
        return "TorchOn";
      case 5:
        q.f_2 future = ((q.f_2) this.d);
        future.d = completer;
        return "WaitForRepeatingRequestStart[" + future + "]";
      case 6:
        ListenableFuture inputFuture = (ListenableFuture) this.d;
        com.bumptech.glide.d_2.u(false, inputFuture, completer, com.bumptech.glide.c_2.q());
        return "nonCancellationPropagating[" + inputFuture + "]";
      case 7:
        a0.q_2 surfaceEdge = ((a0.q_2) this.d);
        surfaceEdge.p = completer;
        return "SettableFuture hashCode: " + surfaceEdge.hashCode();
      default:
        ((a0.s_2) this.d).m = completer;
        return "SurfaceOutputImpl close future complete";
    }
  }

  @Override
  public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 outputBuffer) {
    switch (this.c) {
      case 16:
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.d, (com.applovin.exoplayer2.i.k_2) outputBuffer);
        return;
      default:
        ((com.applovin.exoplayer2.i.d_2) this.d).a((com.applovin.exoplayer2.i.k_2) outputBuffer);
        return;
    }
  }

  @Override
  public long timeUsToTargetTime(long timeUs) {
    return ((com.applovin.exoplayer2.e.p_2) this.d).a(timeUs);
  }
}
