/*
 * Buys a subscription menu for one member through the injected SubscriptionAPI and converts the
 * reply into the core response model. The member number, menu key and payment method are fixed at
 * construction. createSingle builds the purchase request from them, converting the payment model
 * with fromModel, and maps each response through toModel.
 */
package welvenex.core.usecases.subscription

import welvenex.api.beproud.SubscriptionAPI
import welvenex.api.beproud.models.PaymentMethod
import welvenex.api.beproud.models.SubscriptionMenuPurchaseRequest
import welvenex.api.beproud.models.SubscriptionMenuPurchaseResponse
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.payment.PaymentMethodModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuPurchaseResponseModel
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PurchaseSubscriptionMenuUseCase(
    private val memberNumber: String,
    private val subscriptionMenuKey: String,
    private val paymentMethodModel: PaymentMethodModel,
) :
    SingleUseCase<SubscriptionMenuPurchaseResponseModel>(), KoinComponent {
    /**
     * Koin's inject() resolves this lazily on first use, so a SubscriptionAPI binding must be
     * registered before createSingle runs.
     */
    private val subscriptionAPI: SubscriptionAPI by inject()

    override fun createSingle(): Single<SubscriptionMenuPurchaseResponseModel> {
        return subscriptionAPI.postSubscriptionPurchase(
            welveNexNumber = memberNumber,
            SubscriptionMenuPurchaseRequest(
                subscriptionMenuKey = subscriptionMenuKey,
                paymentMethod = paymentMethodModel.fromModel()
            )
        ).map { it.toModel() }
    }

    /**
     * A null menu key or paid-to date in the response becomes an empty string, so the model never
     * holds null.
     */
    private fun SubscriptionMenuPurchaseResponse.toModel(): SubscriptionMenuPurchaseResponseModel =
        SubscriptionMenuPurchaseResponseModel(
            subscriptionMenuKey ?: "",
            subscriptionPayedToDate ?: ""
        )

    private fun PaymentMethodModel.fromModel(): PaymentMethod =
        PaymentMethod(
            paymentType,
            paymentIdentifier,
        )
}
