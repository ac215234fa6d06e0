package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin SDK (not served). It reports the
 * initialization as done; it loads and shows no ads.
 */
public class AppLovinSdk {
    private static AppLovinSdk instance;
    private boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /**
     * Reports initialization at once, on the calling thread; the real SDK calls back after its
     * initialization finishes.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        getInstance(context).initializeSdk();
        if (listener != null) {
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        }
    }

    public void initializeSdk() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** No mediation is done here, so the provider's name changes nothing. */
    public void setMediationProvider(String provider) {
    }
}
