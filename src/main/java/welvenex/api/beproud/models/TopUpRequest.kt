package welvenex.api.beproud.models

/**
 * Body for a balance top-up; every field is optional and defaults to null.
 */
data class TopUpRequest(
    // The payment token represents the specific method of payment, like a specific credit card.
    val paymentTokenKey: String? = null,
    val amount: Double? = null,
    val currencyCode: String? = null,
)
