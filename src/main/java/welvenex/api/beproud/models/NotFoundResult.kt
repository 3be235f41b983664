package welvenex.api.beproud.models

/**
 * A NotFound result.
 */
data class NotFoundResult(val statusCode: Int? = null)
