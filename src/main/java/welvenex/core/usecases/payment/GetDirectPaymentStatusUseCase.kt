/*
 * Fetches the state of one direct payment transaction from the injected direct payment API and
 * maps the response into a model whose fields are never null, with any missing string replaced by
 * an empty one.
 */
package welvenex.core.usecases.payment

import welvenex.api.beproud.DirectPaymentAPI
import welvenex.api.beproud.models.GetPaymentTransactionResponse
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.inject

class GetDirectPaymentStatusUseCase(
    private val myWelveNexNumber: String,
    private val paymentTransactionKey: String
) : SingleUseCase<GetDirectPaymentStatusUseCase.GetPaymentTransactionModel>() {

    private val directPaymentAPI: DirectPaymentAPI by inject()

    override fun createSingle(): Single<GetPaymentTransactionModel> {
        return directPaymentAPI.getDirectPaymentStatus(
            myWelveNexNumber,
            paymentTransactionKey
        )
            .map { it.toModel() }
    }

    /**
     * The response's paymentTransactionKey is stored as paymentIdentifier, so a null key gives an
     * empty identifier rather than an error.
     */
    fun GetPaymentTransactionResponse.toModel(): GetPaymentTransactionModel {
        return GetPaymentTransactionModel(
            paymentTransactionState = paymentTransactionState ?: "",
            paymentType = paymentType ?: "",
            paymentIdentifier = paymentTransactionKey ?: ""
        )
    }

    data class GetPaymentTransactionModel(
        val paymentTransactionState: String,
        val paymentType: String,
        val paymentIdentifier: String
    )
}
