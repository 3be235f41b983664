/*
 * Reads and writes a Boolean delegated preference with the SharedPreferences boolean calls.
 */
package welvenex.core.prefs

import android.content.SharedPreferences

/** Boolean [PreferenceProperty]. */
internal class BooleanPreference(
    contextHost: PrefsHost,
    prefName: String,
    defaultValue: Boolean? = null
) : PreferenceProperty<Boolean>(contextHost, prefName, defaultValue) {
  override fun SharedPreferences.get(): Boolean? {
    // The false fallback is not reached through getValue, which checks contains first.
    return getBoolean(prefName, false)
  }

  override fun SharedPreferences.Editor.set(value: Boolean) {
    putBoolean(prefName, value)
  }
}
