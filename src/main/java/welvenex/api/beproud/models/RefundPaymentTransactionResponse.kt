/*
 * Wraps one non-nullable string whose default lets it be built without arguments.
 */
package welvenex.api.beproud.models

data class RefundPaymentTransactionResponse(
    val blackResponse: String = ""
)
