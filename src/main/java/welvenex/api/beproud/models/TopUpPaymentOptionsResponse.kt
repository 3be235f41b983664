/*
 * Wraps the top-up options as a nullable list of plain strings.
 */
package welvenex.api.beproud.models

data class TopUpPaymentOptionsResponse(
    val topUpPaymentOptions: List<String>? = null,
)
