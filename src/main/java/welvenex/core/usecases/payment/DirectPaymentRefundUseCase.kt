/*
 * Asks the injected member API to refund one direct payment, identified by the member number and
 * transaction key, and maps the response to a success model.
 */
package welvenex.core.usecases.payment

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.inject

class DirectPaymentRefundUseCase(
    private val myWelveNexNumber: String,
    private val paymentTransactionKey: String
) : SingleUseCase<DirectPaymentRefundUseCase.DirectPaymentRefundModel>(true) {

    private val memberAPI: MemberAPI by inject()

    override fun createSingle(): Single<DirectPaymentRefundModel> {
        return memberAPI.refundDirectPayment(myWelveNexNumber, paymentTransactionKey)
            .map { toModel() }
    }

    /**
     * Ignores the API response, so success is always true; a failed call never gets here and
     * reaches subscribers as the Single's error.
     */
    fun toModel(): DirectPaymentRefundModel {
        return DirectPaymentRefundModel(true)
    }

    data class DirectPaymentRefundModel(val success: Boolean)
}
