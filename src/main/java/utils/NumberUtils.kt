/*
 * Lenient integer parsing: " 42 " is trimmed and gives 42, while "4.2", an empty string or null
 * gives 0.
 */
package utils

object NumberUtils {
    /** The number in text, or 0 when it is empty or not a number. */
    @JvmStatic
    fun parseInt(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0
}
