/*
 * Holds a list of PreorderShop values, which defaults to null rather than empty.
 */
package welvenex.api.doeapi.models

data class ListShopResponse (
    val shops: List<PreorderShop>? = null
)
