/*
 * Carries one coupon template exchangeable for punches in a country: exchange window as strings,
 * punch price, images, validity in days and display texts.
 */
package welvenex.core.usecases.shop

data class FikaHouseExchangableCoupons(
    val couponTemplateKey: String,
    val couponTemplateName: String,
    val fikaHouseCountryCode: String,
    val exchangableFrom: String,
    val exchangableTo: String,
    val priceInPunches: Int,
    val imageUrl: String,
    val imageListUrl: String,
    val couponDaysOfValidity: Int,
    val headingText: String,
    val subHeadingText: String,
    val descriptionText: String,
    val longDescriptionText: String,
)
