/*
 * Wraps an order status as a row, using its orderStatus string as the id, so equal strings share
 * an id.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.preorder.models.OrderStatus

class OrderStatusItem(val status: OrderStatus) :
    AdapterDelegateItem {
    override fun comparisonId(): String = status.orderStatus
}
