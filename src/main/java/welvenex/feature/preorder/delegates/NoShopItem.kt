/*
 * Marks the no-shop row; all instances share the fixed comparison id.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class NoShopItem : AdapterDelegateItem {
    override fun comparisonId(): String = "no_shop"
}
