/*
 * Fetches top-up payment options for a member registration from TopUpAPI.paymentOptionsV2 and maps
 * the response into the data classes below; each createSingle call builds a new request.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.TopUpAPI
import welvenex.api.beproud.models.TopUpPaymentOptionsV2Response
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.inject

class PaymentOptionsUseCase(private val memberRegistrationId: String) :
    SingleUseCase<PaymentOptionsUseCase.PaymentOptions>() {

    /**
     * Koin resolves this lazily on first use, not when the use case is constructed.
     */
    private val topUpApi: TopUpAPI by inject()

    override fun createSingle(): Single<PaymentOptions> =
        topUpApi.paymentOptionsV2(memberRegistrationId).map { it.toModel() }

    private fun TopUpPaymentOptionsV2Response.toModel() = PaymentOptions(
        topUpPaymentOptions?.map {
            TopUpPaymentOptionDetails(
                it.topUpPaymentDisplayName ?: "",
                it.topUpPaymentMethodKey ?: "",
                it.topUpPaymentMethod ?: ""
            )
        } ?: emptyList()
    )

    data class PaymentOptions(
        val topUpPaymentOptions: List<TopUpPaymentOptionDetails>
    )

    data class TopUpPaymentOptionDetails(
        val topUpPaymentDisplayName: String,
        val topUpPaymentMethodKey: String,
        val topUpPaymentMethod: String
    )
}
