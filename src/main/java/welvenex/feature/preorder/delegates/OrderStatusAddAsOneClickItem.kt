/*
 * Wraps an order and clickable flag as a list item; every instance returns the same comparison id.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.preorder.models.OrderModel

class OrderStatusAddAsOneClickItem(val order: OrderModel, val clickable: Boolean = true) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return "favorite"
    }
}
