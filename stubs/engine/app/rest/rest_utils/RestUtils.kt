package engine.app.rest.rest_utils

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import engine.app.server.v2.DataHubConstant
import android.os.Build
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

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

    /** True on an emulator. */
    @JvmStatic
    fun isVirtual(context: Context): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") || Build.PRODUCT.contains("sdk")

    @JvmStatic
    fun getOSVersion(context: Context): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getDeviceVersion(context: Context): String = Build.MODEL ?: ""

    private val losAngeles = TimeZone.getTimeZone("America/Los_Angeles")

    /** Today in Los Angeles, as dd-MM-yyyy. */
    @JvmStatic
    fun getDateofLos_Angeles(): String = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).apply { timeZone = losAngeles }.format(Date())

    /** This month in Los Angeles, as MM-yyyy. */
    @JvmStatic
    fun getMonthofLos_Angeles(): String = SimpleDateFormat("MM-yyyy", Locale.ENGLISH).apply { timeZone = losAngeles }.format(Date())

    /** True when date is a real dd-MM-yyyy date. */
    @JvmStatic
    fun validateJavaDate(date: String): Boolean = try {
        SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).apply { isLenient = false }.parse(date) != null
    } catch (e: ParseException) {
        false
    }

    @JvmStatic
    fun getDate(millis: Long): String = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date(millis))

    @JvmStatic
    val appLaunchCount: String
        get() = DataHubConstant.APP_LAUNCH_COUNT.toString()
}
