/*
 * Selects the pickup options whose order type matches the current order's type. The filter is
 * applied inside the LceResource through map, so the resource is not unwrapped.
 */
package welvenex.feature.preorder.domain

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.map
import welvenex.core.usecases.shop.PickupOptionModel

internal class AvailablePickupOptionsSelector : (PreOrderState) -> LceResource<List<PickupOptionModel>> {

    override fun invoke(state: PreOrderState): LceResource<List<PickupOptionModel>> {
        val filterByActiveOrderType = PickupOptionsByOrderTypeFilter(state.order.orderType)
        return state.availablePickupOptions.map(filterByActiveOrderType)
    }
}
