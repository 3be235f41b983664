/*
 * Fetches a member's subscription menu from SubscriptionAPI and turns the response into core
 * models, replacing null fields with defaults. createSingle maps the API Single through nested
 * toModel extensions: response, then each menu item, then its payment method.
 */
package welvenex.core.usecases.subscription

import welvenex.api.beproud.SubscriptionAPI
import welvenex.api.beproud.models.GetSubscriptionMenuResponse
import welvenex.api.beproud.models.PaymentMethod
import welvenex.api.beproud.models.SubscriptionMenuItem
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.payment.PaymentMethodModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuItemModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuResponseModel

import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetSubscriptionMenuUseCase(private val memberNumber: String, retryOnFailure: Boolean = false) : KoinComponent,
    SingleUseCase<SubscriptionMenuResponseModel>(retryOnFailure) {

    /**
     * Resolved lazily by Koin, so a SubscriptionAPI binding must exist before createSingle first
     * runs.
     */
    private val subscriptionAPI: SubscriptionAPI by inject()

    override fun createSingle(): Single<SubscriptionMenuResponseModel> {
        return subscriptionAPI.getSubscriptionMenu(memberNumber).map { response ->
            return@map response.toModel()
        }
    }

    /**
     * A null item list becomes an empty list; items keep the API's order.
     */
    private fun GetSubscriptionMenuResponse.toModel() : SubscriptionMenuResponseModel {
        return SubscriptionMenuResponseModel(
        subscriptionMenuItems?.map { menuItem -> menuItem.toModel() } ?: mutableListOf()
            )
    }

    /**
     * Strings default to empty, prices to 0.0 and isSubscribed to false, but
     * availableForSubscribingUnsubscribing defaults to true. Arguments are positional, so their
     * order must match SubscriptionMenuItemModel's constructor.
     */
    private fun SubscriptionMenuItem.toModel(): SubscriptionMenuItemModel {
        return SubscriptionMenuItemModel(
            subscriptionMenuKey.orEmpty(),
            subscriptionName.orEmpty(),
            descriptionText.orEmpty(),
            headingText.orEmpty(),
            imageListUrl.orEmpty(),
            imageUrl.orEmpty(),
            longDescriptionText.orEmpty(),
            price ?: 0.0,
            currencyCode.orEmpty(),
            nextBillingDate.orEmpty(),
            isSubscribed ?: false,
            paidUntil.orEmpty(),
        paymentMethod?.toModel().orNone(),
            originalPrice ?: 0.0,
            longDescriptionHtmlText.orEmpty(),
            howItWorksHtmlText.orEmpty(),
            availableForSubscribingUnsubscribing ?: true,
            subscriptionMenuGroupKey.orEmpty()
)
    }

/**
 * A missing or unrecognized payment method becomes PaymentMethodModel.None instead of null.
 */
private fun PaymentMethodModel?.orNone(): PaymentMethodModel = this ?: PaymentMethodModel.None

/**
 * Gives null for a null identifier or a type other than "CreditCard" or "CoffeeCard"; for example
 * "CreditCard" with identifier "abc" gives PayCard("abc").
 */
private fun PaymentMethod.toModel(): PaymentMethodModel? {
    val paymentIdentifier = paymentIdentifier
    return if (paymentIdentifier == null) null else
    when (paymentType) {
        "CreditCard" -> PaymentMethodModel.PayCard( paymentIdentifier)
        "CoffeeCard" -> PaymentMethodModel.CoffeeCard(paymentIdentifier)
        else -> null
    }
}
}
