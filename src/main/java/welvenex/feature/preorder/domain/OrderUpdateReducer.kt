/*
 * Replaces the state's order with the given one. When both orders are equal, the unchanged state
 * instance is returned.
 */
package welvenex.feature.preorder.domain

import welvenex.core.usecases.preorder.models.OrderModel

internal class OrderUpdateReducer(
    private val order: OrderModel
) : (PreOrderState) -> PreOrderState {

    override fun invoke(state: PreOrderState): PreOrderState {
        return if (order == state.order) state else state.copy(order = order)
    }
}
