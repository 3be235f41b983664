/*
 * Wraps a header title under a fixed id, so every header compares as the same item.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class OneClickOrderHeaderItem(
    val title: String
) : AdapterDelegateItem {
    override fun comparisonId(): String = "one_click_title"
}
