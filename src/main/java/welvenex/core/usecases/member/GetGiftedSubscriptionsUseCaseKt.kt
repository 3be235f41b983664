/*
 * Converts the gifted-subscription API response into non-null models, replacing absent strings
 * with empty text and absent numbers with zero, and stamping every item with the count of
 * unclaimed gifts in the whole list.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.models.GetGiftedSubscriptionsResponse
import welvenex.api.beproud.models.GiftedSubscription

/**
 * A null gift list gives null to both the count and the mapping, so the result is an empty list.
 */
internal fun GetGiftedSubscriptionsResponse.toModel() =
    GiftedSubscriptionsResponseModel(
        giftedSubscriptions = giftedSubscriptions?.filter {
            // A gift is unclaimed only when its claimed date is null; of three gifts with one
            // claimed, each mapped item gets itemCount 2.
            it.claimedDate == null
        }?.size.let { numUnredeemed ->
            giftedSubscriptions?.map { subscription ->
                subscription.toModel(
                    numUnredeemed = numUnredeemed
                )
            } ?: listOf()
        }
    )

/**
 * A null claimed date becomes an empty string here, so after mapping an empty claimedDate marks an
 * unclaimed gift.
 */
private fun GiftedSubscription.toModel(numUnredeemed: Int?) =
    GiftedSubscriptionModel(
        giftedSubscriptionKey = this.giftedSubscriptionKey ?: "",
        purchasableSubscriptionGiftKey = this.purchasableSubscriptionGiftKey ?: "",
        purchasableSubscriptionGiftName = this.purchasableSubscriptionGiftName ?: "",
        receiverPhoneNumber = this.receiverPhoneNumber ?: "",
        senderMyWelveNexNumber = this.senderMyWelveNexNumber ?: "",
        senderPhoneNumber = this.senderPhoneNumber ?: "",
        senderName = this.senderName ?: "",
        messageToReceiver = this.messageToReceiver ?: "",
        purchasedSubscriptionPeriodLength = this.purchasedSubscriptionPeriodLength ?: 0,
        purchasedSubscriptionAmount = this.purchasedSubscriptionAmount ?: 0.0,
        purchasedSubscriptionCurrencyCode = this.purchasedSubscriptionCurrencyCode ?: "",
        purchasedDate = this.purchasedDate ?: "",
        claimedDate = this.claimedDate ?: "",
        purchasableSubscriptionGiftImageUrl = this.purchasableSubscriptionGiftImageUrl
            ?: "",
        purchasableSubscriptionGiftImageListUrl = this.purchasableSubscriptionGiftImageListUrl
            ?: "",
        purchasableSubscriptionGiftDescriptionText = this.purchasableSubscriptionGiftDescriptionText
            ?: "",
        purchasableSubscriptionGiftHeadingText = this.purchasableSubscriptionGiftHeadingText
            ?: "",
        validFrom = this.validFrom ?: "",
        validTo = this.validTo ?: "",
        itemCount = numUnredeemed ?: 0
    )
