/*
 * Cancels one subscription menu for a member through the injected SubscriptionAPI and converts the
 * reply into the core model. The member number and menu key are fixed at construction.
 * createSingle passes them directly to the API and converts each response with toModel.
 */
package welvenex.core.usecases.subscription

import welvenex.api.beproud.SubscriptionAPI
import welvenex.api.beproud.models.SubscriptionMenuUnsubscribeResponse
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.subscription.models.SubscriptionMenuUnsubscribeResponseModel
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UnsubscribeSubscriptionUseCase(
    private val memberNumber: String,
    private val subscriptionMenuKey: String
) :
    SingleUseCase<SubscriptionMenuUnsubscribeResponseModel>(), KoinComponent {
    private val subscriptionAPI: SubscriptionAPI by inject()

    override fun createSingle(): Single<SubscriptionMenuUnsubscribeResponseModel> {
        return subscriptionAPI.postUnsubscribeSubscription(
            welveNexNumber = memberNumber,
            subscriptionMenuKey = subscriptionMenuKey
        )
            .map { it.toModel() }
    }

    /**
     * A null menu key or expiration date in the response is replaced by an empty string, so the
     * model never holds null.
     */
    private fun SubscriptionMenuUnsubscribeResponse.toModel(): SubscriptionMenuUnsubscribeResponseModel =
        SubscriptionMenuUnsubscribeResponseModel(
            subscriptionMenuKey ?: "",
            subscriptionExpirationDate ?: ""
        )
}
