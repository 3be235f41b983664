package welvenex.api.doeapi.models

/**
 * The response class containing information about previous purchases
 */


data class GetPreviousPurchasesResponse (

    val purchasedOrders: List<PreviousPurchase>? = null

)
