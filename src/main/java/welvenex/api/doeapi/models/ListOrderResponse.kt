/*
 * Wraps a list of Order values; the list defaults to null rather than empty.
 */
package welvenex.api.doeapi.models

data class ListOrderResponse (
    val orders: List<Order>? = null
)
