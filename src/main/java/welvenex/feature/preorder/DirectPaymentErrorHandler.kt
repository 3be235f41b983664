/*
 * Wraps a fragment's handleDirectPaymentError as a Throwable callback, forwarding every error
 * unchanged.
 */
package welvenex.feature.preorder

internal class DirectPaymentErrorHandler(
    private val receiver: BasePreOrderLceFragment
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        receiver.handleDirectPaymentError(error)
    }
}
