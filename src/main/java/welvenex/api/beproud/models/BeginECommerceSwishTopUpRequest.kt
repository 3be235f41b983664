/*
 * Carries a top-up amount and currency code; both default to null.
 */
package welvenex.api.beproud.models

data class BeginECommerceSwishTopUpRequest(
    val amount: Double? = null,
    val currencyCode: String? = null,
)
