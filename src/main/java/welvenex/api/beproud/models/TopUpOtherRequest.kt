/*
 * Carries a top-up request's number, payment token key, amount and currency code.
 */
package welvenex.api.beproud.models

data class TopUpOtherRequest(
    val myWelveNexNumber: String? = null,
    val paymentTokenKey: String? = null,
    val amount: Double? = null,
    val currencyCode: String? = null,
)
