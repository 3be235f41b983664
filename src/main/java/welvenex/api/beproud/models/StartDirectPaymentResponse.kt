/*
 * Holds the reply to starting a direct payment; each field may be null.
 */
package welvenex.api.beproud.models

data class StartDirectPaymentResponse(
    val terminalUrl: String? = null,
    val paymentDirectlyPaid: Boolean? = null,
    val paymentTransactionKey: String? = null
)
