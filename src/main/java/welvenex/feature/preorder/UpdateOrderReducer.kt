/*
 * Returns the state's order unchanged, so reducing through it keeps the order as it is.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.feature.preorder.domain.PreOrderState

internal object UpdateOrderReducer : (PreOrderState) -> OrderModel {
    override fun invoke(state: PreOrderState) = state.order
}
