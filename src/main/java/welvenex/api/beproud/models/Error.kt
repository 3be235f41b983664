/*
 * Groups an error code, message and HTTP status code; each is nullable and defaults to null.
 */
package welvenex.api.beproud.models

data class Error(
        val errorCode: Int? = null,
        val errorMessage: String? = null,
        val httpStatusCode: Int? = null
)
