/*
 * Fetches a member's subscriptions from SubscriptionAPI and maps each row to
 * SubscriptionItemModel, replacing nulls with empty strings or false. The two list extensions then
 * split the mapped items into the member's own and gifted subscriptions by giftedSubscriptionKey.
 */
package welvenex.core.usecases.subscription

import welvenex.api.beproud.SubscriptionAPI
import welvenex.api.beproud.models.ListMemberSubscriptionsResponse
import welvenex.api.beproud.models.MemberCoffeeCardSubscriptionReadRow
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.subscription.models.SubscriptionItemModel

import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetSubscriptionUseCase(private val memberNumber: String, retryOnFailure: Boolean = false) : SingleUseCase<GetSubscriptionResponseModel>(retryOnFailure), KoinComponent {

    /**
     * Resolved lazily by Koin on first use in createSingle.
     */
    private val subscriptionAPI: SubscriptionAPI by inject()

    override fun createSingle(): Single<GetSubscriptionResponseModel> {
        return subscriptionAPI.getSubscriptions(memberNumber).map(ListMemberSubscriptionsResponse::toModel)
    }
}

private fun ListMemberSubscriptionsResponse.toModel(): GetSubscriptionResponseModel {
    // A null memberSubscriptions list yields an empty model list rather than null.
    return GetSubscriptionResponseModel(memberSubscriptions?.map { it.toModel() }.orEmpty())
}

/**
 * Null strings become empty and a null autoRenewal becomes false.
 */
private fun MemberCoffeeCardSubscriptionReadRow.toModel(): SubscriptionItemModel {
    return SubscriptionItemModel(
        memberSubscriptionKey = memberSubscriptionKey.orEmpty(),
        myWelveNexNumber = myWelveNexNumber.orEmpty(),
        startDateTime = startDateTime.orEmpty(),
        endDateTime = endDateTime.orEmpty(),
        autoRenewal = autoRenewal ?: false,
        subscriptionMenuKey = subscriptionMenuKey.orEmpty(),
        subscriptionMenuHeadingText = subscriptionMenuHeadingText.orEmpty(),
        paymentMethod = paymentMethod.orEmpty(),
        paymentIdentifier = paymentIdentifier.orEmpty(),
        giftedSubscriptionKey = giftedSubscriptionKey.orEmpty()
    )
}

/**
 * A null gifted key was already mapped to an empty string, so such rows count as the member's own.
 */
fun List<SubscriptionItemModel>.getSubscriptions(): List<SubscriptionItemModel> {
    return this.filter { it.giftedSubscriptionKey.isEmpty() }
}

/**
 * Exact complement of getSubscriptions: each item falls into exactly one of the two lists.
 */
fun List<SubscriptionItemModel>.getGiftedSubscriptions(): List<SubscriptionItemModel> {
    return this.filter { it.giftedSubscriptionKey.isNotEmpty() }
}
