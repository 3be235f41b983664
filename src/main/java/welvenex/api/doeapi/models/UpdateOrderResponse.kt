/*
 * Holds the result of an order update as an immutable value, covering shop details, totals,
 * payments, status and article configurations, with all timestamps kept as plain strings.
 */
package welvenex.api.doeapi.models

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields, and readers must null-check each one.
 */
data class UpdateOrderResponse(
    val shopInformation: PreorderShop? = null,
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
    val configurations: List<ArticleConfigurationResponse>? = null,
)
