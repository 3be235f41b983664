/*
 * Reads and writes a Long delegated preference with getLong and putLong.
 */
package welvenex.core.prefs

import android.content.SharedPreferences

/** Long [PreferenceProperty]. */
internal class LongPreference(
    contextHost: PrefsHost,
    prefName: String,
    defaultValue: Long? = null
) : PreferenceProperty<Long>(contextHost, prefName, defaultValue) {
  override fun SharedPreferences.get(): Long? {
    // getValue calls this only after contains succeeds, so a missing key never gets 0 here.
    return getLong(prefName, 0)
  }

  override fun SharedPreferences.Editor.set(value: Long) {
    putLong(prefName, value)
  }
}
