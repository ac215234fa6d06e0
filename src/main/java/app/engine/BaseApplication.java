package app.engine;

import androidx.lifecycle.t0_2;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.FirebaseApp;

import app.remoteconfig.RemoteConfigHolder;

import engine.app.EngineActivityCallback;

public abstract class BaseApplication extends androidx.multidex.b_2 {
    public EngineActivityCallback activityCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase is initialized before the remote-config holder below is created and fetched.
        FirebaseApp.initializeApp(this);
        // Double-checked creation of the shared holder. The inner check stops two threads from
        // each creating one.
        if (RemoteConfigHolder.instance == null) {
            synchronized (RemoteConfigHolder.class) {
                if (RemoteConfigHolder.instance == null) {
                    RemoteConfigHolder.instance = new RemoteConfigHolder();
                }
            }
        }
        RemoteConfigHolder holder = RemoteConfigHolder.instance;
        // The fetch is asynchronous, so onCreate continues before the new values are active.
        holder.remoteConfig.fetchAndActivate().addOnCompleteListener(
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.d_2(holder, 11));
        AudienceNetworkAds.initialize(this);
        AppLovinSdk.getInstance(this).initializeSdk();
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new SdkInitListener());
        // This guard keeps the lifecycle callback from being registered twice.
        if (this.activityCallback == null) {
            this.activityCallback = new EngineActivityCallback();
            registerActivityLifecycleCallbacks(this.activityCallback);
            t0_2.k.h.a(this.activityCallback);
        }
    }
}
