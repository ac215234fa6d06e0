package engine.app.rest.rest_utils

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import engine.app.server.v2.DataHubConstant
import java.util.Locale

/** Stand-in for the engine's request helpers (the maker's engine is not in the repo). */
object RestUtils {

    /** The installed version name of the app, or "" when the package can't be read. */
    @JvmStatic
    fun getVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** The SIM's or network's country, else the locale's, in upper case. */
    @JvmStatic
    fun getCountryCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val country = telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
        return country.uppercase(Locale.ROOT)
    }

    @JvmStatic
    val appLaunchCount: String
        get() = DataHubConstant.APP_LAUNCH_COUNT.toString()
}
