/*
 * Carries one shop's pickup choice so PickUpAlternativesDelegate can show it in a list.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.preorder.models.OrderType
import welvenex.core.usecases.shop.PickupOptionModel

class PickUpAlternativesItem(
    val shopNumber: String,
    val orderType: OrderType,
    val selectedItem: PickupOptionModel?
) : AdapterDelegateItem {

    /**
     * Only shopNumber identifies the item; items for the same shop with a different orderType or
     * selectedItem still compare as the same item.
     */
    override fun comparisonId(): String {
        return shopNumber
    }
}
