package welvenex.core.prefs

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/** A [kotlin.properties] property that is saved to a [SharedPreferences]. */
abstract class PreferenceProperty<T : Any>(
    private val prefsHost: PrefsHost,
    val prefName: String,
    val defaultValue: T?
) {

  /** Preferences file used by [prefName]. */
  fun prefs() = prefsHost.prefs()

  /** Removes this preference and restores the [defaultValue]. */
  fun remove(): Boolean {
    // commit writes synchronously and returns whether the write succeeded, so a following read
    // sees defaultValue.
    return prefs().edit().remove(prefName).commit()
  }

  /** Gets this preference value, or the [defaultValue] if there is none. */
  operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
    val prefs = prefs()
    return when {
      // A missing key returns defaultValue before get runs, so each subclass's hard-coded fallback
      // never reaches callers here.
      !prefs.contains(prefName) -> defaultValue
      else -> {
        return prefs.run { get() } ?: defaultValue
      }
    }
  }

  /** Sets this preference to [value], or removes it if [value] is null. */
  operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
    val editor = prefs().edit()
    when (value) {
      // Assigning null deletes the key, so later reads return defaultValue rather than a stored
      // null.
      null -> editor.remove(prefName)
      else -> editor.set(value)
    }
    // commit blocks until the write is done, so an immediate read sees the new value; its result
    // is ignored here.
    editor.commit()
  }

  /** Retrieves this preference value. Returns null if not set. */
  abstract fun SharedPreferences.get(): T?

  /** Sets this preference [value]. */
  abstract fun SharedPreferences.Editor.set(value: T)
}
