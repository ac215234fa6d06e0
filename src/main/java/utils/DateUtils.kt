/*
 * Compares two epoch-millisecond strings by calendar day, in the device's default time zone.
 */
package utils

import java.util.Calendar

object DateUtils {
    /** True when both times, in milliseconds as text, fall on the same calendar day. */
    @JvmStatic
    fun checkDataForCaption(referenceMillis: String, itemMillis: String): Boolean {
        // toLong throws NumberFormatException on non-numeric text. Year and day-of-year must both
        // match, so 1 January of two different years counts as different days.
        val reference = Calendar.getInstance().apply { timeInMillis = referenceMillis.toLong() }
        val item = Calendar.getInstance().apply { timeInMillis = itemMillis.toLong() }
        return reference.get(Calendar.YEAR) == item.get(Calendar.YEAR) &&
            reference.get(Calendar.DAY_OF_YEAR) == item.get(Calendar.DAY_OF_YEAR)
    }
}
