/*
 * Marks the no-favourites row; every instance returns the same fixed comparison id.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class NoFavouriteOrderItem : AdapterDelegateItem {
    override fun comparisonId(): String = "no_favourite_item"
}
