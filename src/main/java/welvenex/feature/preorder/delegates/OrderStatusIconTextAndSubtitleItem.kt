/*
 * Row data: the text used in the formatted label, the subtitle, and the order.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.preorder.models.OrderModel

class OrderStatusIconTextAndSubtitleItem(
    val text: String,
    val description: String,
    val order: OrderModel
) : AdapterDelegateItem {
    /**
     * Equal texts give equal ids, whatever the order.
     */
    override fun comparisonId(): String = text
}
