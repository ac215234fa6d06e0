package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;

/**
 * Stand-in for the maker's ads engine (absent from the repo): the counters and gates that decide
 * when an ad may show. Counts persist in SharedPreferences; a count set to -1 goes up by one.
 */
public class AdsCounter {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("ads_counter", Context.MODE_PRIVATE);
    }

    private static void count(Context context, String file, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        preferences.edit().putInt(key, value == -1 ? preferences.getInt(key, 0) + 1 : value).apply();
    }

    /** The number in text, or 0 when it is empty or not a number. */
    public static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int parseCount(String value) {
        return toInt(value);
    }

    /** Whole days since the app was first installed. */
    public static int getInstallDays(Context context) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return (int) ((System.currentTimeMillis() - installed) / 86_400_000L);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getLaunchCount(Context context) {
        return DataHubConstant.APP_LAUNCH_COUNT;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean canShowAds(Context context) {
        return !Slave.hasPurchased(context) && isNetworkAvailable(context);
    }

    public static int getFullAdsCount(Context context) {
        return preferences(context).getInt("full_ads_count", 0);
    }

    public static void setFullAdsCount(Context context, int value) {
        count(context, "ads_counter", "full_ads_count", value);
    }

    public static void setNavigationCount(Context context, int value) {
        count(context, "ads_counter", "navigation_count", value);
    }

    /** The app-open ad counter, kept where the engine reads it: "fullservicecount_start". */
    public static void updateStartCount(Context context, int value) {
        count(context, "fullservicecount_start", "fullservicecount_start", value);
    }

    /** Shows a full-page ad when the context is an activity; the ads engine decides whether one is due. */
    public static void showAd(Context context) {
        if (context instanceof android.app.Activity) {
            engine.app.adshandler.AdsHelper.getInstance().showFullAds((android.app.Activity) context, "RATE_US", false);
        }
    }
}
