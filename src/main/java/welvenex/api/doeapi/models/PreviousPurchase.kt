/*
 * Holds one past order as an immutable value, covering shop, totals, currency, payment, pickup and
 * status details, with its payments and article configurations kept as nested lists.
 */
package welvenex.api.doeapi.models

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset;
 * timestamps and the fully-paid flag stay unparsed strings.
 */
data class PreviousPurchase(
    val image: String? = null,
    val orderName: String? = null,
    val orderDescription: String? = null,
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
