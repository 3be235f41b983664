/*
 * Holds a list of PreorderShop2 values, which defaults to null rather than empty.
 */
package welvenex.api.doeapi.models

data class ListShopResponse2 (
    val shops: List<PreorderShop2>? = null
)
