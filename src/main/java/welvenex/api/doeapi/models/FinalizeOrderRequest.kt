/*
 * Bundles a member number and a payment method; both are optional and default to null.
 */
package welvenex.api.doeapi.models

data class FinalizeOrderRequest(

    val myWelveNexNumber: String? = null,

    val paymentMethod: PaymentMethod? = null
)
