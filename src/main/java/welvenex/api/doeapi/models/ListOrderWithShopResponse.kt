/*
 * Wraps a list of OrderWithShop values; the list defaults to null rather than empty.
 */
package welvenex.api.doeapi.models

data class ListOrderWithShopResponse (
    val orders: List<OrderWithShop>? = null
)
