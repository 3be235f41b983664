/*
 * Handles the model returned when a direct payment starts, after clearing earlier payment live
 * events. A non-empty terminal URL takes precedence: the transaction key is saved in the view
 * model, and the payment web page opens for a result with a bottom slide-in animation. Otherwise,
 * a payment already marked as paid hands its key to the pre-order payment handler, and any other
 * model does nothing.
 */
package welvenex.feature.preorder

import com.welvenex.events.handler.EventHandler
import com.welvenex.events.payment.DirectPaymentPreOrderHandler
import com.welvenex.webwrapper.paymentWebActivity

import welvenex.core.usecases.payment.DirectPaymentUseCase

import com.welvenex.topup.R

internal class DirectPaymentModelHandler(
    private val eventHandler: EventHandler,
    private val preOrderViewModel: PreOrderViewModel,
    private val fragment: BasePreOrderLceFragment,
    private val directPaymentHandler: DirectPaymentPreOrderHandler
) : (DirectPaymentUseCase.DirectPaymentModel) -> Unit {

    override fun invoke(model: DirectPaymentUseCase.DirectPaymentModel) {
        eventHandler.resetPreviousPaymentLiveEvents()
        if (model.terminalUrl.isNotEmpty()) {
            preOrderViewModel.savePaymentTransactionKey(model.paymentTransactionKey)
            // The result comes back to this fragment's onActivityResult under request code 7645.
            fragment.startActivityForResult(
                paymentWebActivity(fragment.requireContext(), model.terminalUrl),
                7645
            )
            fragment.requireActivity()
                .overridePendingTransition(R.anim.activity_slide_from_bottom, R.anim.activity_stay)
        } else if (model.paymentDirectlyPaid) {
            directPaymentHandler.handleDirectPaymentEvents(model.paymentTransactionKey)
        }
    }
}
