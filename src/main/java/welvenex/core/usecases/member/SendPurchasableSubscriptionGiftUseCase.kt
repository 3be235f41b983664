/*
 * Posts a purchasable subscription gift through an injected API and returns the server's raw
 * response body as a Single. The request model is converted to the API request type each time
 * createSingle builds the call.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.PurchasableSubscriptionAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SendPurchasableSubscriptionGiftUseCase(
    private var myWelveNexNumber: String,
    private var purchasableSubscriptionGiftKey: String,
    private var purchasableSubscriptionGiftRequestModel: PurchasableSubscriptionGiftRequestModel)
    : SingleUseCase<ResponseBody>(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, so a matching definition must be registered
     * before createSingle runs.
     */
    private val purchasableSubscriptionAPI: PurchasableSubscriptionAPI by inject()

    override fun createSingle(): Single<ResponseBody> {
        return purchasableSubscriptionAPI.postPurchasableSubscriptionMenuGift(
            myWelveNexNumber,
            purchasableSubscriptionGiftKey,
            purchasableSubscriptionGiftRequestModel.fromModel())
    }
}
