/*
 * Carries a redemption reply's message and numeric code, with nulls already replaced by defaults.
 */
package welvenex.core.usecases.partner

data class RedemptionResponseModel(
    val message: String,
    val code: Int
)
