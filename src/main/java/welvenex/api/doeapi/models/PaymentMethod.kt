/*
 * Pairs a payment type with its identifier, and both default to null.
 */
package welvenex.api.doeapi.models

data class PaymentMethod(
    val paymentType: String? = null,
    val paymentIdentifier: String? = null
)
