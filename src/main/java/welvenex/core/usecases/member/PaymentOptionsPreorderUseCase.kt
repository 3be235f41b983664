/*
 * Fetches preorder payment options for a member registration and country code from
 * DirectPaymentPreOrderAPI and maps the response into the data classes below; each createSingle
 * call builds a new request.
 */
package welvenex.core.usecases.member

import welvenex.api.doeapi.DirectPaymentPreOrderAPI
import welvenex.api.doeapi.models.GetPaymentOptionsForMarketResponse
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.inject

class PaymentOptionsPreorderUseCase(private val memberRegistrationId: String, private val countryCode: String) :
    SingleUseCase<PaymentOptionsPreorderUseCase.PreOrderPaymentOptions>() {

    private val directPaymentPreOrderAPI: DirectPaymentPreOrderAPI by inject()

    /**
     * API errors pass through map unchanged and reach subscribers as the Single's error.
     */
    override fun createSingle(): Single<PreOrderPaymentOptions> =
        directPaymentPreOrderAPI.directPaymentOption(memberRegistrationId, countryCode).map { it.toModel() }

    private fun GetPaymentOptionsForMarketResponse.toModel() = PreOrderPaymentOptions(
        paymentOptions?.map {
            PreOrderPaymentOptionDetails(
                it.paymentDisplayName ?: "",
                it.paymentMethodKey ?: "",
                it.paymentMethod ?: ""
            )
        } ?: emptyList()
    )

    data class PreOrderPaymentOptions(
        val topUpPaymentOptions: List<PreOrderPaymentOptionDetails>
    )

    data class PreOrderPaymentOptionDetails(
        val topUpPaymentDisplayName: String,
        val topUpPaymentMethodKey: String,
        val topUpPaymentMethod: String
    )
}
