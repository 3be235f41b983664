package welvenex.core.usecases.upsell

import welvenex.core.usecases.shop.models.ArticleConfigurationModel

/**
 * Only myWelveNexNumber, shopNumber and configurations are required; every other field
 * defaults to null, so callers set just what applies to the order.
 */
data class UpsellRequestModel(
    val configurations: List<ArticleConfigurationModel>,
    val customerDisplayName: String? = null,
    val digitalOrderKey: String? = null,
    val includeMemberDiscount: Boolean? = null,
    val myWelveNexNumber: String,
    val orderType: String? = null,
    val preorderPickupOption: String? = null,
    val requestedPickupTimeEnd: String? = null,
    val requestedPickupTimeStart: String? = null,
    val shopNumber: String
)
