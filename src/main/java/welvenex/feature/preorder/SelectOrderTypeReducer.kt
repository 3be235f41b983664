/*
 * Sets the chosen order type on a copy of the state's order. It returns what
 * withCorrectedPickupOption gives for that copy and the state's available pickup options.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.preorder.models.OrderType
import welvenex.feature.preorder.domain.PreOrderState
import welvenex.feature.preorder.domain.withCorrectedPickupOption

internal class SelectOrderTypeReducer(private val type: OrderType) : (PreOrderState) -> OrderModel {
    override fun invoke(state: PreOrderState): OrderModel = state.order.copy(
        orderType = type
    ).withCorrectedPickupOption(state.availablePickupOptions)
}
