/*
 * Describes one coupon template: its key and name, a country code, an exchange window, a price
 * counted in punches, image links, validity in days and display texts, all nullable.
 */
package welvenex.api.doeapi.models

data class FikaHouseExchangableCouponReadRowsResponse(

    val couponTemplateKey: String? = null,

    val couponTemplateName: String? = null,

    val fikaHouseCountryCode: String? = null,

    val exchangableFrom: String? = null,

    val exchangableTo: String? = null,

    val priceInPunches: Int? = null,

    val imageUrl: String? = null,

    val imageListUrl: String? = null,

    val couponDaysOfValidity: Int? = null,

    val headingText: String? = null,

    val subHeadingText: String? = null,

    val descriptionText: String? = null,

    val longDescriptionText: String? = null
)
