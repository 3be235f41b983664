@file:JvmName("OptionalKt")

package welvenex.core.utils

/**
 * Wraps the value of this method in an [Optional],
 * if this is a [null] value it will return [Absent],
 * whereas if it is a <i>valid</i> value it will wrap it inside
 * a [Present] object
 */
inline fun <T : Any> T?.toOptional(): Optional<T> =
    Optional.ofNullable(this)
