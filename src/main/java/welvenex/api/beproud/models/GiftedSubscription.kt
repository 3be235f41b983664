/*
 * Holds one gifted subscription record: the gift being offered, sender and receiver details, a
 * message, the purchased period, amount and currency, purchase and claim dates, display texts and
 * images, and a validity window.
 */
package welvenex.api.beproud.models

/**
 * Every property is nullable and defaults to null, so any subset may be set, and dates stay plain
 * strings with no format enforced.
 */
data class GiftedSubscription(
    val giftedSubscriptionKey: String? = null,
    val purchasableSubscriptionGiftKey: String? = null,
    val purchasableSubscriptionGiftName: String? = null,
    val receiverPhoneNumber: String? = null,
    val senderMyWelveNexNumber: String? = null,
    val senderPhoneNumber: String? = null,
    val senderName: String? = null,
    val messageToReceiver: String? = null,
    val purchasedSubscriptionPeriodLength: Int? = null,
    val purchasedSubscriptionAmount: Double? = null,
    val purchasedSubscriptionCurrencyCode: String? = null,
    val purchasedDate: String? = null,
    val claimedDate: String? = null,
    val purchasableSubscriptionGiftImageUrl: String? = null,
    val purchasableSubscriptionGiftImageListUrl: String? = null,
    val purchasableSubscriptionGiftDescriptionText: String? = null,
    val purchasableSubscriptionGiftHeadingText: String? = null,
    val validFrom: String? = null,
    val validTo: String? = null
)
