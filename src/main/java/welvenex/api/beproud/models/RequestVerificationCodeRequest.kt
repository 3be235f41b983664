/*
 * Wraps a single optional pow value; an instance built without arguments carries null.
 */
package welvenex.api.beproud.models

data class RequestVerificationCodeRequest(
    val pow: String? = null
)
