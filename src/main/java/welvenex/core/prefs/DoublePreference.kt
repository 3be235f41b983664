/*
 * Reads and writes a Double delegated preference, stored as raw long bits through the putDouble
 * and getDouble extensions.
 */
package welvenex.core.prefs

import android.content.SharedPreferences

/** Double [PreferenceProperty]. */
internal class DoublePreference(
    contextHost: PrefsHost,
    prefName: String,
    defaultValue: Double? = null
) : PreferenceProperty<Double>(contextHost, prefName, defaultValue) {
  override fun SharedPreferences.get(): Double? {
    // getValue has already checked contains, so 0.0 is only a formal fallback.
    return getDouble(prefName, 0.0)
  }

  override fun SharedPreferences.Editor.set(value: Double) {
    putDouble(prefName, value)
  }
}
