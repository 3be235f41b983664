/*
 * Builds a new order from the current pre-order state, setting the chosen shop's id, converted to
 * text, and its market country code.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.shop.Shop
import welvenex.feature.preorder.domain.PreOrderState

internal class PreOrderViewModelUpdateShopInOrderCopyState(
    private val newShop: Shop
) : Function1<PreOrderState, OrderModel> {
    override fun invoke(state: PreOrderState): OrderModel {
        // All other order fields keep their current values.
        return state.order.copy(
            shopNumber = newShop.id.toString(),
            marketCountryCode = newShop.marketCountryCode
        )
    }
}
