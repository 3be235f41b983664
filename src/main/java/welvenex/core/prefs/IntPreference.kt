/*
 * Reads and writes an Int delegated preference through the SharedPreferences int calls.
 */
package welvenex.core.prefs

import android.content.SharedPreferences

/** Int [PreferenceProperty]. */
internal class IntPreference(
    contextHost: PrefsHost,
    prefName: String,
    defaultValue: Int? = null
) : PreferenceProperty<Int>(contextHost, prefName, defaultValue) {
  override fun SharedPreferences.get(): Int? {
    // The 0 fallback is not reached via getValue, which checks contains first.
    return getInt(prefName, 0)
  }

  override fun SharedPreferences.Editor.set(value: Int) {
    putInt(prefName, value)
  }
}
