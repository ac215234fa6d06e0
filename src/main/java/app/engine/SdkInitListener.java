/*
 * Empty callback passed to AppLovin SDK initialization; finishing initialization triggers no
 * further work.
 */
package app.engine;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {

    }
}
