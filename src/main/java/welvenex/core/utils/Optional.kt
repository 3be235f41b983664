package welvenex.core.utils

import kotlin.jvm.JvmStatic

/**
 * A very simple implementation of an option type, using sealed classes.
 *
 * The [Optional] utility comes in handy so that we do not have
 * to unintentionally <i>throw</i> a [NullPointerException].<br><br>
 *
 * To create a new <b>empty</b>[Optional] simply call [Optional.empty].
 *
 * @see [Optional.of]
 * @see [Optional.ofNullable]
 * @see [Optional.empty]
 * @see [Optional.isPresent]
 * @see [Optional.filter]
 * @see [Optional.map]
 * @see [Optional.flatMap]
 * @see [Optional.component1]
 *
 *
 */
sealed class Optional<out T> {

    /**
     * There is exactly one empty instance, so empty() returns Absent for every T.
     */
    companion object {

        /**
         * Create a new empty [Optional] object, i.e. one without a value.
         */
        @JvmStatic
        fun <T> empty(
        ): Optional<T> = Absent

        /**
         * Create a new [Optional] object, the wrapped value <b> must not</b> be a [null] value.
         */
        @JvmStatic
        fun <T : Any> of(
            value: T
        ): Optional<T> = Present(value)

        /**
         * Create a new [Optional] object, it will wrap the value
         * in a [Optional] regardless of it being a [null] value or not.
         */
        @JvmStatic
        fun <T : Any> ofNullable(
            value: T?
        ): Optional<T> = if (value == null) {
            // Absent is typed Optional<Nothing>, which fits any Optional<T> because T is
            // covariant.
            Absent
        } else {
            // Only non-null values reach Present, so a Present never holds null.
            Present(value)
        }
    }

    /**
     * Unwrap the value of this [Optional].
     */
    abstract operator fun component1(): T?

    /**
     * Return [true] if this Optional has a value, [false] otherwise.
     */
    abstract fun isPresent(): Boolean

    /**
     * Return a "nullable" value with possible cast.
     */
    abstract fun toNullable(): T?

    /**
     * If a value is present, and the value matches the given predicate, return an [Optional] describing the value, otherwise return an empty [Optional].
     */
    abstract fun filter(predicate: (T) -> Boolean): Optional<T>

    /**
     * If a value is present, apply the provided mapping function to it and wrap the result in an [Optional], otherwise return an empty [Optional].
     */
    abstract fun <R : Any> map(fn: (T) -> R): Optional<R>

    /**
     * If a value is present, apply the provided Optional-bearing mapping function to it, return that result, otherwise return an empty [Optional].
     */
    abstract fun <R : Any> flatMap(fn: (T) -> Optional<R>): Optional<R>
}
