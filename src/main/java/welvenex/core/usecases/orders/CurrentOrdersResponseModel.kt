/*
 * Holds the current orders after the order API response is mapped into core order models.
 */
package welvenex.core.usecases.orders

import welvenex.core.usecases.preorder.models.OrderModel

data class CurrentOrdersResponseModel(val orders: List<OrderModel>)
