/*
 * Wraps a list of payment options, and the list itself may be null.
 */
package welvenex.api.doeapi.models

data class GetPaymentOptionsForMarketResponse(
    val paymentOptions: List<PaymentOption>? = null
)
