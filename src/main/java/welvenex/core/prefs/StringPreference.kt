/*
 * Binds one String entry in SharedPreferences, stored under prefName, to a PreferenceProperty.
 */
package welvenex.core.prefs

import android.content.SharedPreferences

internal class StringPreference(
    contextHost: PrefsHost,
    prefName: String,
    defaultValue: String? = null
) : PreferenceProperty<String>(
    contextHost,
    prefName,
    defaultValue
) {

    /**
     * Returns defaultValue, which may be null, when nothing is stored under prefName.
     */
    override fun SharedPreferences.get(): String? =
        getString(prefName, defaultValue)

    override fun SharedPreferences.Editor.set(value: String) {
        putString(prefName, value)
    }
}
