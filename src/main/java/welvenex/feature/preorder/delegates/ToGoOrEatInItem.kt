/*
 * Holds the take-away flag; the constant comparisonId makes every instance the same list item.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ToGoOrEatInItem(val toGo: Boolean) : AdapterDelegateItem {
    override fun comparisonId(): String = "ToGoOrEatInItem"
}
