/*
 * List item for an order number and optional pickup time, compared by order number.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class OrderNumberAndEstimatedPickupItem(val orderNumber: String, val estimatedPickupTime: String? = null) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return orderNumber
    }

}
