/*
 * Fetches the subscription gifts that can be bought for one member number and turns each API
 * record into an item with no null fields. createSingle asks the API for the list, maps each entry
 * through the toModel extension below, and wraps the result in a PurchasableSubscriptionModel.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.PurchasableSubscriptionAPI
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.subscription.models.PurchasableSubscriptionModel
import io.reactivex.Single
import org.koin.core.component.inject

class GetPurchasableSubscriptionUseCase(private var myWelveNexNumber: String) : SingleUseCase<PurchasableSubscriptionModel>() {

    private val purchasableSubscriptionAPI: PurchasableSubscriptionAPI by inject()

    override fun createSingle(): Single<PurchasableSubscriptionModel> {
        return purchasableSubscriptionAPI.getPurchasableSubscriptions(myWelveNexNumber).map {
            // The list keeps the order the API returns; nothing is sorted or filtered here.
            val purchasableSubscriptionGifts: List<PurchasableSubscriptionItem> = it.purchasableSubscriptionGifts.map { subscription -> subscription.toModel() }
            PurchasableSubscriptionModel(purchasableSubscriptionGifts)
        }

    }

}

/**
 * Each missing field becomes an empty string, 0.0 for amount or -1 for sortOrderWithinGroup, so a
 * missing amount looks the same as a real 0.0.
 */
fun PurchasableSubscriptionAPI.PurchasableSubscription.toModel() =
        PurchasableSubscriptionItem(
                purchasableSubscriptionGiftKey ?: "",
                coffeeCardSubscriptionMenuKey ?: "",
                availableInCountryCode ?: "",
                heading ?: "",
                description ?: "",
                amount ?: 0.0,
                currency ?: "",
                purchasableSubscriptionGiftGroupKey ?: "",
                sortOrderWithinGroup ?: -1,
                winposArticleNumber ?: "",
                subscriptionPeriodLength ?: "",
                imageUrl ?: "",
                imageListUrl ?: ""
    )
