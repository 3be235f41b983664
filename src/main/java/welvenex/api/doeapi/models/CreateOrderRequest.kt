package welvenex.api.doeapi.models

/**
 * All fields are optional with null defaults; a null includeMemberDiscount is distinct from false.
 */
data class CreateOrderRequest(
    val requestedPickupTimeStart: String? = null,
    val requestedPickupTimeEnd: String? = null,
    val shopNumber: String? = null, // The shop to place the order at
    val myWelveNexNumber: String? = null,
    val orderType: String? = null,
    val includeMemberDiscount: Boolean? = null, // member discount
    val customerDisplayName: String? = null,
    val preorderPickupOption: String? = null,
    val configurations: List<ArticleConfiguration>? = null // What the person has ordered
)
