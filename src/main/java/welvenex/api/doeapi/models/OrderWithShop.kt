/*
 * Holds one order with the shop it belongs to, plus its totals, payments, status and pickup
 * details, as read-only values.
 */
package welvenex.api.doeapi.models

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields. Timestamps, status and order type are kept as raw strings.
 */
data class OrderWithShop(
    val shopInformation: PreorderShop2? = null,
    val orderPinCode: String? = null,
    val digitalOrderKey: String? = null,
    val orderNumber: Int? = null,
    val orderCreatedInShop: String? = null,
    val orderGrossTotal: Double? = null,
    val orderTotal: Double? = null,
    val currencyCode: String? = null,
    val orderCreated: String? = null,
    val orderLastUpdated: String? = null,
    val payments: List<Payment>? = null,
    val orderFullyPaid: String? = null,
    val estimatedPickupTime: String? = null,
    val orderStatus: String? = null,
    val shopNumber: String? = null,
    val myWelveNexNumber: String? = null,
    val orderType: String? = null,
    val includeMemberDiscount: Boolean? = null,
    val customerDisplayName: String? = null,
    val preorderPickupOption: String? = null,
    val configurations: List<ArticleConfiguration>? = null
)
