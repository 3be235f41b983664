/*
 * Wraps a preorder shop for the pick-up row, identified for list comparison by the shop id as a
 * string.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.shop.PreorderShopModel

class PickUpFromItem(val shop: PreorderShopModel, val isFavouriteOrder: Boolean = false) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return shop.id.toString()
    }
}
