/*
 * Describes a single payment by its amount, currency, code and method.
 */
package welvenex.api.doeapi.models

data class Payment(
    val amount: Double? = null,
    val currencyCode: String? = null,
    val code: String? = null,
    val paymentIdentifier: String? = null,
    val paymentMethod: String? = null
)
