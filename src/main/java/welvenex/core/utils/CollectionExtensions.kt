package welvenex.core.utils

/**
 * Returns the list as is if not empty or null otherwise.
 * */
inline fun <T> List<T>.isNotEmptyList(): List<T>? {
    // Callers can chain with ?: or ?.let to treat an empty list like a missing one.
    return if (isEmpty()) {
        null
    } else {
        this
    }
}
