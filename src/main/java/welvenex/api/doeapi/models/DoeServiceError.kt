/*
 * Describes a service failure by error code, message and HTTP status, each optional.
 */
package welvenex.api.doeapi.models

data class DoeServiceError(
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    val httpStatusCode: Int? = null
)
