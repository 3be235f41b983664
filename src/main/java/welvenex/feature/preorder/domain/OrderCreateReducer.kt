/*
 * Builds a new OrderModel from the member and shop in the OrderCreate action and replaces the
 * state's order with it, so fields of any earlier order are dropped.
 */
package welvenex.feature.preorder.domain

import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.preorder.models.OrderType

internal class OrderCreateReducer(
    private val action: PreOrderStateStore.StoreAction.OrderCreate
) : (PreOrderState) -> PreOrderState {

    override fun invoke(state: PreOrderState): PreOrderState {
        val firstName = action.member.firstName
        val number = action.member.myWelveNexNumber
        // The shop id is stored as a string; for example, 42 becomes "42".
        val shopNumber = action.shopId.toString()
        // The type is fixed here, and AvailablePickupOptionsSelector later filters pickup options
        // by this type's name.
        val orderType = OrderType.PreOrderTakeAway
        val order = OrderModel(
            customerDisplayName = firstName,
            myWelveNexNumber = number,
            shopNumber = shopNumber,
            orderType = orderType
        )
        return state.copy(order = order)
    }
}
