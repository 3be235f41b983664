/*
 * Pairs an optional message with an optional integer code, both defaulting to null.
 */
package welvenex.api.beproud.models

data class RedemptionResponse(
    val message: String? = null,
    val code: Int? = null
)
