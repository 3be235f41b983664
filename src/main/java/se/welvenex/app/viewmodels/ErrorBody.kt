/*
 * JSON shape Gson reads from an error response body; both fields are optional.
 */
package se.welvenex.app.viewmodels

data class ErrorBody(
    val message: String? = null,
    val code: Int? = null
)
