/*
 * Holds one gifted subscription as immutable values: purchase amount and currency, sender and
 * receiver details, display text and image links, and a validity window. Dates are kept as
 * strings, and nothing here parses or checks them.
 */
package welvenex.core.usecases.member

import java.io.Serializable

/**
 * Java serialization works because every field is a String, Int or Double; data class equality
 * compares all fields.
 */
data class GiftedSubscriptionModel(
    val giftedSubscriptionKey: String,
    val purchasableSubscriptionGiftKey: String,
    val purchasableSubscriptionGiftName: String,
    val receiverPhoneNumber: String,
    val senderMyWelveNexNumber: String,
    val senderPhoneNumber: String,
    val senderName: String,
    val messageToReceiver: String,
    val purchasedSubscriptionPeriodLength: Int,
    val purchasedSubscriptionAmount: Double,
    val purchasedSubscriptionCurrencyCode: String,
    val purchasedDate: String,
    val claimedDate: String,
    val purchasableSubscriptionGiftImageUrl: String,
    val purchasableSubscriptionGiftImageListUrl: String,
    val purchasableSubscriptionGiftDescriptionText: String,
    val purchasableSubscriptionGiftHeadingText: String,
    val validFrom: String,
    val validTo: String,
    val itemCount: Int,
) : Serializable
