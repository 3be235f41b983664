package welvenex.common.extensions

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 *
 * val title by extra("title", "placeholder title")
 * val show by extra<Show?>("show")
 *
 */
inline fun <reified T> Fragment.extra(key: String, default: T? = null) =
    lazy {
        // A stored value of the wrong type is treated as missing and the default is used.
        val value = arguments?.get(key)
        if (value is T) value else default
    }

/**
 *
 * val id by extraNotNull<String>("imdb-id")
 * val show by extraNotNull<Show>("show")
 *
 * Show must be of type so no null is allowed. An Exception will be thrown at runtime if omitted.
 * Optional defaults can also be bundled in.
 *
 */
inline fun <reified T> Fragment.extraNotNull(key: String, default: T? = null) =
    lazy {
        val value = arguments?.get(key)
        // Throws IllegalArgumentException naming the key when neither a matching value nor a
        // default exists.
        requireNotNull(if (value is T) value else default) { key }
    }

/**
 * Read lazily, so the intent is inspected on first access, not at declaration.
 */
inline fun <reified T> Activity.extra(key: String, default: T? = null) =
    lazy {
        val value = intent?.extras?.get(key)
        if (value is T) value else default
    }

inline fun <reified T> Activity.extraNotNull(key: String, default: T? = null) =
    lazy {
        val value = intent?.extras?.get(key)
        requireNotNull(if (value is T) value else default) { key }
    }

/**
 * The failure message is the key alone.
 */
inline fun <reified T> Intent.extraNotNull(key: String, default: T? = null) =
    lazy {
        val value = extras?.get(key)
        requireNotNull(if (value is T) value else default) { key }
    }
