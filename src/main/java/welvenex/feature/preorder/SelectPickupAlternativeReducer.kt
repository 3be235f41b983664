/*
 * Returns a copy of the state's order whose preorder pickup option is taken from the given pickup
 * option model. All other fields are kept.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.shop.PickupOptionModel
import welvenex.feature.preorder.domain.PreOrderState

internal class SelectPickupAlternativeReducer(
    private val pickupOptionModel: PickupOptionModel
) : (PreOrderState) -> OrderModel {
    override fun invoke(state: PreOrderState): OrderModel = state.order.copy(
        preorderPickupOption = pickupOptionModel.pickupOption
    )
}
