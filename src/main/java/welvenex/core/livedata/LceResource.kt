/*
 * Sealed wrapper for three states: loading, error and content. Since it is covariant in T, Loading
 * and Error, typed as Nothing, fit a resource of any type.
 */
package welvenex.core.livedata

sealed class LceResource<out T>{
    data class Content<out T>(val data: T) : LceResource<T>()
    data class Error(val error: Throwable) : LceResource<Nothing>()
    /**
     * Singleton object with a fixed toString, because an object does not get the toString that
     * data classes generate.
     */
    object Loading : LceResource<Nothing>() {
        override fun toString() = "LceResource.Loading"
    }

    companion object {
        fun <T> success(data: T): LceResource<T> = Content(data)
        fun error(throwable: Throwable): LceResource<Nothing> = Error(throwable)
        fun loading(): LceResource<Nothing> = Loading
    }
}
