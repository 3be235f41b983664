/*
 * Marks where the out-of-stock warning row goes in a delegate-driven list.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class OutOfStockWarningItem : AdapterDelegateItem {
    /**
     * This id is constant, so all instances compare as the same item.
     */
    override fun comparisonId(): String = "OutOfStockWarningItem"
}
