/*
 * Placeholder item identified for comparison solely by the key passed to its constructor.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ShimmerEffectBasketProductsItem(private val key: String) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return key
    }
}
