/*
 * Holds a top-up amount and its currency code, each null unless set.
 */
package welvenex.api.beproud.models

data class BeginMCommerceSwishTopUpRequest(
    val amount: Double? = null,
    val currencyCode: String? = null,
)
