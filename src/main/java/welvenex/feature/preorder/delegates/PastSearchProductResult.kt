/*
 * Holds one past product search for display in a delegate-driven list.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class PastSearchProductResult(val productName: String) : AdapterDelegateItem {
    /**
     * Two results with the same product name compare as the same item.
     */
    override fun comparisonId(): String {
        return productName
    }
}
