/*
 * Starts the app's SDKs in onCreate. Firebase comes first, then a lazily created shared
 * RemoteConfigHolder whose remote config is fetched and activated in the background. Audience
 * Network and AppLovin follow, and last comes one EngineActivityCallback that watches both
 * activity lifecycles and the process lifecycle.
 */
package app.engine;

import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.FirebaseApp;

import app.remoteconfig.RemoteConfigHolder;

import engine.app.EngineActivityCallback;

public abstract class BaseApplication extends androidx.multidex.MultiDexApplication {
    public EngineActivityCallback activityCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // Double-checked creation: the lock is taken only while the holder is still null, and the
        // second check stops two threads from each creating one.
        if (RemoteConfigHolder.instance == null) {
            synchronized (RemoteConfigHolder.class) {
                if (RemoteConfigHolder.instance == null) {
                    RemoteConfigHolder.instance = new RemoteConfigHolder();
                }
            }
        }
        RemoteConfigHolder holder = RemoteConfigHolder.instance;
        // The completion listener only logs whether the fetch succeeded; onCreate does not wait
        // for it.
        holder.remoteConfig.fetchAndActivate().addOnCompleteListener(
                task -> Log.d("RemoteConfigHolder", "fetchAndActivate " + task.isSuccessful()));
        AudienceNetworkAds.initialize(this);
        AppLovinSdk.getInstance(this).initializeSdk();
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new SdkInitListener());
        // The null check keeps the callback from being registered twice if onCreate runs again on
        // this instance.
        if (this.activityCallback == null) {
            this.activityCallback = new EngineActivityCallback();
            registerActivityLifecycleCallbacks(this.activityCallback);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this.activityCallback);
        }
    }
}
