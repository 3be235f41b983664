package welvenex.core.utils

// It is necessary for [T] to be a generic parameter for this class
// in order to be able to create an [Optional] object implementing
// the functions neccessary.
// In addition to having the wrapped value in a val field.
internal data class Present<T : Any>(
    val value: T
) : Optional<T>() {

    override fun isPresent(): Boolean = true

    override fun toNullable(): T? = value

    /**
     * Goes through ofNullable so a mapping function that leaks null from Java code still yields
     * Absent instead of a Present holding null.
     */
    override fun <R : Any> map(fn: (T) -> R) =
        Optional.ofNullable(
            fn(value)
        )

    /**
     * The returned Optional is passed through unchanged, so it may be Absent.
     */
    override fun <R : Any> flatMap(fn: (T) -> Optional<R>) = fn(value)

    /**
     * A match returns this same instance rather than a new wrapper.
     */
    override fun filter(predicate: (T) -> Boolean): Optional<T> = if (predicate(value)) {
        this
    } else {
        Optional.empty()
    }

    override fun toString(): String {
        return "Present($value)"
    }
}
