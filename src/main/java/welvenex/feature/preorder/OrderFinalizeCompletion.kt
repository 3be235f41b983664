/*
 * Callback that, each time it is invoked, asks the fragment to refund the given direct payment
 * through onFinalizeOrderFailForDirectPayment.
 */
package welvenex.feature.preorder

import com.welvenex.events.model.DirectPaymentSuccess

internal class OrderFinalizeCompletion(
    private val success: DirectPaymentSuccess,
    private val fragment: BasePreOrderLceFragment
) : () -> Unit {

    override fun invoke() {
        fragment.onFinalizeOrderFailForDirectPayment(success)
    }
}
