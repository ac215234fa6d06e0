/*
 * Wraps the Firebase Remote Config instance and configures it when constructed, with a minimum
 * fetch interval of 21600 seconds and a default of "1" for dashboard_view_type.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigHolder {
    public static RemoteConfigHolder instance;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigHolder(){
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Throws NullPointerException if getInstance returned null, before the field is assigned.
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        this.remoteConfig = remoteConfig;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(21600L) // 6 hours
                .build();

        Intrinsics.checkNotNullExpressionValue(configSettings, "Builder()\n              \u2026\n                .build()");
        // The tasks returned here and by setDefaultsAsync are not awaited, so the constructor may
        // return before either takes effect.
        this.remoteConfig.setConfigSettingsAsync(configSettings);
        Map map = Collections.singletonMap("dashboard_view_type", "1");
        Intrinsics.checkNotNullExpressionValue(map, "singletonMap(pair.first, pair.second)")  ;
        this.remoteConfig.setDefaultsAsync(map);
    }
}
