/*
 * Pairs a payment type with its identifier; both are nullable strings defaulting to null.
 */
package welvenex.api.beproud.models

data class PaymentMethod(val paymentType: String? = null,
                         val paymentIdentifier: String? = null)
