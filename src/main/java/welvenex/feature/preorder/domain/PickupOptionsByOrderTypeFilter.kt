/*
 * Keeps only the options whose orderType string equals activeOrderType.name. For example,
 * PreOrderTakeAway keeps the options whose orderType is "PreOrderTakeAway", and the match is
 * case-sensitive.
 */
package welvenex.feature.preorder.domain

import welvenex.core.usecases.preorder.models.OrderType
import welvenex.core.usecases.shop.PickupOptionModel

internal class PickupOptionsByOrderTypeFilter(
    private val activeOrderType: OrderType
) : (List<PickupOptionModel>) -> List<PickupOptionModel> {

    override fun invoke(options: List<PickupOptionModel>): List<PickupOptionModel> {
        return options.filter { it.orderType == activeOrderType.name }
    }
}
