/*
 * Runs as a deferred task that reacts to an activity coming back to the foreground, using shared
 * state on an EngineActivityCallback. In mode 0 it checks that the app was in the background and
 * that the weak-referenced activity is still the callback's current activity, then clears that
 * flag. It may then show an app open ad if the activity is not on a shared exclusion list, the
 * global allow flag is set, the user has not purchased, and two stored counters reach thresholds
 * parsed from Slave settings. In any other mode it only clears the background flag.
 */
package app.engine;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import kotlin.jvm.internal.Ref;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.appnext.ads.interstitial.InterstitialActivity;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;

import engine.app.EngineActivityCallback;
import engine.app.adshandler.AdsHelper;
import engine.app.adshandler.FullPagePromo;
import engine.app.fcm.NotificationTypeFour;
import engine.app.inapp.BillingListActivityNew;
import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.Slave;

import app.ads.AdsCounter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;


public final class ActivityResumeRunnable implements Runnable {
    /**
     * 0 selects the ad check in run; any other value, such as the 1 set by the marker constructor,
     * only clears the background flag.
     */
    public int mode;
    /**
     * Weak references, so a queued task does not keep the callback or the activity alive; run
     * dereferences them only when it executes.
     */
    public final WeakReference callbackRef;
    public final WeakReference activityRef;

    public ActivityResumeRunnable(WeakReference callbackRef, WeakReference activityRef) {
        this(callbackRef, activityRef, 0);
    }

    public ActivityResumeRunnable(WeakReference callbackRef, WeakReference activityRef, int mode) {
        this.mode = mode;
        // Both branches store the same references; only modes other than 1 log the activity at
        // construction.
        if (mode != 1) {
            Log.d("EngineActivityCallback", "Hello ActivityResumeRunnable - constructor - " + activityRef.get());
            this.callbackRef = callbackRef;
            this.activityRef = activityRef;
            return;
        }
        this.callbackRef = callbackRef;
        this.activityRef = activityRef;
    }

    /**
     * The marker argument is ignored; it only selects this overload, which fixes the mode to 1.
     */
    public ActivityResumeRunnable(WeakReference callbackRef, WeakReference activityRef, Object marker) {
        this(callbackRef, activityRef, 1);
    }

    @Override
    public void run() {
        int currentMode = this.mode;
        AppOpenAdsHandler appOpenAdsHandler;
        AdsHelper adsHelper;
        Ref.IntRef progressClickListener;
        if (currentMode == 0) {
            WeakReference activityReference = this.activityRef;
            Log.d("EngineActivityCallback", "Hello ActivityResumeRunnable - run " + activityReference.get() + " current Activity - " + ((EngineActivityCallback) this.callbackRef.get()).currentActivity);
            // Both conditions must hold. A resume that is not a return from the background does
            // nothing, and so does a task whose activity is no longer current.
            if (((EngineActivityCallback) this.callbackRef.get()).wasInBackground && activityReference.get() == ((EngineActivityCallback) this.callbackRef.get()).currentActivity) {
                ((EngineActivityCallback) this.callbackRef.get()).wasInBackground = false;
                appOpenAdsHandler = AppOpenAdsHandler.instance;
                Activity activity = (Activity) activityReference.get();
                Log.d("AppOpenAdsHandler", "Hello showAppOpenAds activity");
                if (activity != null) {
                    // The exclusion list is static on AppOpenAdsHandler and is built once, by the
                    // first check that reaches here; later runs reuse it.
                    if (AppOpenAdsHandler.excludedActivities == null) {
                        ArrayList<String> arrayList = new ArrayList(17);
                        AppOpenAdsHandler.excludedActivities = arrayList;
                        // Full class names and bare name fragments are both listed. Each one is
                        // tested against the activity's class name with contains.
                        arrayList.add(AdActivity.class.getName());
                        AppOpenAdsHandler.excludedActivities.add(AudienceNetworkActivity.class.getName());
                        AppOpenAdsHandler.excludedActivities.add("com.huawei");
                        AppOpenAdsHandler.excludedActivities.add(AppLovinFullscreenActivity.class.getName());
                        AppOpenAdsHandler.excludedActivities.add(InterstitialActivity.class.getName());
                        AppOpenAdsHandler.excludedActivities.add(FullPagePromo.class.getName());
                        AppOpenAdsHandler.excludedActivities.add(NotificationTypeFour.class.getName());
                        AppOpenAdsHandler.excludedActivities.add("SplashActivity");
                        AppOpenAdsHandler.excludedActivities.add("TransLaunchFullAdsActivity");
                        AppOpenAdsHandler.excludedActivities.add(BillingListActivityNew.class.getName());
                        AppOpenAdsHandler.excludedActivities.add("com.calldorado");
                        AppOpenAdsHandler.excludedActivities.add("com.applovin");
                        AppOpenAdsHandler.excludedActivities.add("com.ironsource");
                        AppOpenAdsHandler.excludedActivities.add("com.unity3d");
                        AppOpenAdsHandler.excludedActivities.add("ConnectingActivity");
                        AppOpenAdsHandler.excludedActivities.add("new_ui.activity.AskPermissionActivity");
                        AppOpenAdsHandler.excludedActivities.add("new_ui.activity.TutorialActivity");
                    }
                    ArrayList excludedList = AppOpenAdsHandler.excludedActivities;
                    // No ad when the class name contains an excluded entry or an entry is empty.
                    boolean canShow;
                    checkExcluded:
                    {
                        if (excludedList != null) {
                            for (Object entry : excludedList) {
                                String excludedName = (String) entry;
                                if (!TextUtils.isEmpty(excludedName)) {
                                    // Substring test: an activity class named
                                    // app.ui.SplashActivity contains "SplashActivity" and is
                                    // excluded.
                                    if (!activity.getClass().getName().contains(excludedName)) {
                                        continue;
                                    }
                                    Log.d("AppOpenAdsHandler", "Hello canShowAppOpenAds: name = ".concat(excludedName));
                                }
                                // Reached either by a matching entry or by an empty one, which
                                // skips the contains test.
                                canShow = false;
                                break checkExcluded;
                            }
                        }
                        canShow = true;
                    }
                    Log.d("activityopenads", "Hello showAppOpenAds: >>>  " + canShow + " " + AppOpenAdsHandler.allowAppOpenAds);

                    // allowAppOpenAds is read here and set back to true on the other branch, so a
                    // false value blocks at most one check.
                    if (canShow && AppOpenAdsHandler.allowAppOpenAds) {
                        Log.d("AppOpenAdsHandler", "Hello showAppOpenAds opening");
                        adsHelper = AdsHelper.getInstance();
                        // Purchasers skip the counters entirely, so their stored counts are not
                        // touched.
                        if (!Slave.hasPurchased(activity)) {
                            progressClickListener = new Ref.IntRef();
                            progressClickListener.element = 0;
                            int fullServiceCount = activity.getSharedPreferences("fullservicecount_start", 0)
                                    .getInt("fullservicecount_start", 0);
                            Log.d("AHandler", "Full Nav Start getter " + fullServiceCount);
                            Log.d("AHandler", " NewEngine showAppOpenAds getAdsCount " + fullServiceCount
                                    + " " + "APP_OPEN_ADS_nevigation " + AdsCounter.parseCount(Slave.APP_OPEN_ADS_nevigation));
                            // The launch count must first reach the start-date threshold; below it
                            // nothing is updated. After updateStartCount runs with -1, the count
                            // is read again, so the next comparison uses the stored value as it
                            // stands after that call.
                            if (AdsCounter.getLaunchCount(activity) >= AdsCounter.parseCount(Slave.APP_OPEN_ADS_start_date)) {
                                AdsCounter.updateStartCount(activity, -1);
                                int startCount = activity.getSharedPreferences("fullservicecount_start", 0)
                                        .getInt("fullservicecount_start", 0);
                                Log.d("AHandler", "Full Nav Start getter " + startCount);
                                // For example, with a parsed navigation threshold of 3, a stored
                                // count of 3 passes: updateStartCount is called with 0 and then
                                // the ad is requested. A count of 2 leaves it for a later resume.
                                if (startCount >= AdsCounter.parseCount(Slave.APP_OPEN_ADS_nevigation)) {
                                    AdsCounter.updateStartCount(activity, 0);
                                    adsHelper.showAppOpenAds(activity, progressClickListener, appOpenAdsHandler);
                                }
                            }
                        }
                    } else {
                        // Excluded activities and a cleared allow flag both land here; restoring
                        // the flag lets the next qualifying resume show an ad.
                        AppOpenAdsHandler.allowAppOpenAds = true;
                    }
                }
            }
        }
        else {
            // The activity is not checked here, so a mode-0 task that runs afterwards finds
            // wasInBackground false unless it is set again in between.
            Log.d("EngineActivityCallback", "Hello appForegroundRunnable - run ");
            ((EngineActivityCallback) this.callbackRef.get()).wasInBackground = false;
        }
    }
}
