/*
 * Holds the data for one order-status card; its comparison id comes from the status alone, so two
 * items with equal status share an id.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.preorder.models.OrderStatus

class OrderStatusDetailsItem(
    val shopName: String?,
    val orderNumber: Int?,
    val status: OrderStatus,
    val pinCode: String?,
    val pickUpCa: String?,
    val userName: String,
) : AdapterDelegateItem {
    override fun comparisonId(): String = status.orderStatus
}
