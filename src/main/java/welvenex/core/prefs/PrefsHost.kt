/*
 * Lets a class that supplies one SharedPreferences file create typed PreferenceProperty delegates
 * bound to it, and adds Double storage on top of the Long slot. Each delegate calls prefs() again
 * on every read and write. booleanPref defaults to false, while the other factories default to
 * null, so their absent keys read as null.
 */
package welvenex.core.prefs

import android.content.SharedPreferences

/** Container for [PreferenceProperty]'s. */
interface PrefsHost {

  /** Preferences file. */
  fun prefs(): SharedPreferences

  /** Boolean [PreferenceProperty]. */
  fun booleanPref(prefName: String, defaultValue: Boolean = false): PreferenceProperty<Boolean> =
      BooleanPreference(this, prefName, defaultValue)

  /** Int [PreferenceProperty]. */
  fun intPref(prefName: String, defaultValue: Int? = null): PreferenceProperty<Int> =
      IntPreference(this, prefName, defaultValue)

  /** Long [PreferenceProperty]. */
  fun longPref(prefName: String, defaultValue: Long? = null): PreferenceProperty<Long> =
      LongPreference(this, prefName, defaultValue)

  /** Double [PreferenceProperty]. */
  fun doublePref(prefName: String, defaultValue: Double? = null): PreferenceProperty<Double> =
      DoublePreference(this, prefName, defaultValue)

  /** String [PreferenceProperty]. */
  fun stringPref(prefName: String, defaultValue: String? = null): PreferenceProperty<String> =
      StringPreference(this, prefName, defaultValue)
}

/**
 * Stores the exact 64-bit pattern in a long slot, so getDouble can decode it back to the same
 * value.
 */
fun SharedPreferences.Editor.putDouble(key: String, d: Double) =
    putLong(key, java.lang.Double.doubleToRawLongBits(d))


/**
 * The default is encoded to bits and decoded back, so an absent key returns d unchanged.
 */
fun SharedPreferences.getDouble(key: String, d: Double) =
    java.lang.Double.longBitsToDouble(getLong(key, java.lang.Double.doubleToRawLongBits(d)))
