/*
 * Returns a copy of the state's order with the member-discount flag set to the value given at
 * construction.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.feature.preorder.domain.PreOrderState

internal class UpdateIncludeMemberDiscountReducer(
    private val include: Boolean
) : (PreOrderState) -> OrderModel {
    override fun invoke(state: PreOrderState) =
        state.order.copy(includeMemberDiscount = include)
}
