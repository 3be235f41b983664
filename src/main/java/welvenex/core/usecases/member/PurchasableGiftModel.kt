/*
 * Holds an immutable description of a gift that can be bought: its price and currency, the country
 * it is offered in, the coupon template it issues, display text and images, and its validity
 * window.
 */
package welvenex.core.usecases.member

/**
 * The message and sender default to null and are only filled in when the gift comes from another
 * user.
 */
data class PurchasableGiftModel(
    val purchasableGiftId: Int,
    val amount: Double,
    val currency: String,
    val purchasableGiftDescriptionText: String,
    val availableInCountryCode: String,
    val couponTemplateId: Int,
    val couponTemplateKey: String,
    val couponTemplateName: String,
    val imageUrl: String,
    val imageListUrl: String,
    val headingText: String,
    val subHeadingText: String,
    val descriptionText: String,
    val longDescriptionText: String,
    val validFrom: String,
    val validTo: String,
    val couponDaysOfValidity: Int,
    val message: String? = null, // message for the receiver
    val sender: String? = null // sender of the gift
)
