package welvenex.api.doeapi.models

/**
 * The shop of an order response; only its name is read.
 */
data class PreorderShop(
    val shopName: String? = null
)
