/*
 * Immutable payment record whose fields all default to null, so any can be omitted.
 */
package welvenex.core.usecases.preorder.models

data class PaymentModel(
        val amount: Double? = null,
        val code: String? = null,
        val currencyCode: String? = null,
        val paymentIdentifier: String? = null,
        val paymentMethod: String? = null)
