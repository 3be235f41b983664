/*
 * Carries an order update's values in a data class whose properties are all read-only.
 */
package welvenex.api.doeapi.models

/**
 * Each property defaults to null, so callers can name only the fields they set; the pickup times
 * stay plain strings here.
 */
data class UpdateOrderRequest(
    val digitalOrderKey: String? = null,
    val requestedPickupTimeStart: String? = null,
    val requestedPickupTimeEnd: String? = null,
    val shopNumber: String? = null,
    val myWelveNexNumber: String? = null,
    val orderType: String? = null,
    val includeMemberDiscount: Boolean? = null,
    val customerDisplayName: String? = null,
    val preorderPickupOption: String? = null,
    val configurations: List<ArticleConfiguration>? = null
)
