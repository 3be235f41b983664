/*
 * Returns the state's current order as it is, with no field changed.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.feature.preorder.domain.PreOrderState

internal object UpdateOrderCompletableReducer : (PreOrderState) -> OrderModel {
    override fun invoke(state: PreOrderState) = state.order
}
