package welvenex.api.doeapi.models

/**
 * Every field defaults to null, so a request can be built with only some values set; nothing here
 * checks that the pickup start precedes the end or that the times parse. The times are plain
 * strings with no format enforced.
 */
data class UpsellConfigurationRequest(
    /**
     * The key for the digital order.
     */
    val digitalOrderKey: String? = null,
    /**
     * The requested start time for pickup.
     */
    val requestedPickupTimeStart: String? = null,
    /**
     * The requested end time for pickup.
     */
    val requestedPickupTimeEnd: String? = null,
    /**
     * The number of the shop.
     */
    val shopNumber: String? = null,
    /**
     * The WelveNex membership number.
     */
    val myWelveNexNumber: String? = null,
    /**
     * The type of the order.
     */
    val orderType: String? = null,
    /**
     * Indicates if the member discount should be included.
     */
    val includeMemberDiscount: Boolean? = null,
    /**
     * The displayed name of the customer.
     */
    val customerDisplayName: String? = null,
    /**
     * The delivery type for the preorder pickup.
     */
    val preorderPickupOption: String? = null,
    val configurations: List<ArticleConfiguration>? = null
)
