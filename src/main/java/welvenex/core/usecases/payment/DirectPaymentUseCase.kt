/*
 * Starts a direct payment by sending the request to the injected direct payment API under the
 * member number, then maps the response into a model with no nullable fields. Missing values
 * become empty strings or false, so callers cannot tell an absent value from an empty one.
 */
package welvenex.core.usecases.payment

import welvenex.api.beproud.DirectPaymentAPI
import welvenex.api.beproud.models.StartDirectPaymentRequest
import welvenex.api.beproud.models.StartDirectPaymentResponse
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.inject

class DirectPaymentUseCase(
    private val myWelveNexNumber: String,
    private val startDirectPaymentRequest: StartDirectPaymentRequest
) : SingleUseCase<DirectPaymentUseCase.DirectPaymentModel>() {

    private val directPaymentAPI: DirectPaymentAPI by inject()

    override fun createSingle(): Single<DirectPaymentModel> {
        return directPaymentAPI.fetchDirectPaymentUrl(
            myWelveNexNumber,
            startDirectPaymentRequest
        )
            .map { it.toModel() }
    }

    /**
     * For example, a response with a null terminalUrl and a null paymentDirectlyPaid yields
     * terminalUrl "" and paymentDirectlyPaid false.
     */
    fun StartDirectPaymentResponse.toModel(): DirectPaymentModel {
        return DirectPaymentModel(
            terminalUrl = terminalUrl ?: "",
            paymentDirectlyPaid = paymentDirectlyPaid ?: false,
            paymentTransactionKey = paymentTransactionKey ?: ""
        )
    }

    data class DirectPaymentModel(
        val terminalUrl: String,
        val paymentDirectlyPaid: Boolean,
        val paymentTransactionKey: String
    )
}
