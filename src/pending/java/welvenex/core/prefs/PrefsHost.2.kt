package welvenex.core.prefs

import android.content.SharedPreferences

/**
 * Stores the raw IEEE 754 bits as a long, so every double including NaN round-trips exactly.
 */
fun SharedPreferences.Editor.putDouble(key: String, d: Double) =
    putLong(key, java.lang.Double.doubleToRawLongBits(d))


/**
 * The default is encoded the same way, so a missing key returns the given default unchanged.
 */
fun SharedPreferences.getDouble(key: String, d: Double) =
    java.lang.Double.longBitsToDouble(getLong(key, java.lang.Double.doubleToRawLongBits(d)))
