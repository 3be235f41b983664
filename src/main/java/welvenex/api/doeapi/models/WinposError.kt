/*
 * Pairs a numeric error code with its message; both may be null.
 */
package welvenex.api.doeapi.models

data class WinposError(
    val errorCode: Int? = null,
    val errorMessage: String? = null
)
