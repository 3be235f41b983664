/*
 * Joins an iterable through the standard joinTo into a SpannableStringBuilder, then copies it into
 * a SpannedString, so spans from Spanned elements survive.
 */
package welvenex.core.utils

import android.text.SpannableStringBuilder
import android.text.SpannedString
import kotlin.collections.joinTo

/**
 * Does the [joinTo] but returns a [SpannedString] instead.
 * */
inline fun <T> Iterable<T>.joinToSpannedString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    noinline transform: ((T) -> CharSequence)? = null
): SpannedString {
    return SpannedString(
        SpannableStringBuilder().apply {
            // Limit -1 joins every element; otherwise truncated follows the first limit elements.
            joinTo(
                this, separator, prefix,
                postfix, limit, truncated, transform
            )
        }
    )
}
