/*
 * Refund success callback that logs one fixed verbose line through Timber; the refund model's
 * contents are neither read nor logged.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.payment.DirectPaymentRefundUseCase

import timber.log.Timber

object DirectPaymentRefundSuccessLogger :
    (DirectPaymentRefundUseCase.DirectPaymentRefundModel) -> Unit {

    override fun invoke(model: DirectPaymentRefundUseCase.DirectPaymentRefundModel) {
        Timber.v("refund success")
    }
}
