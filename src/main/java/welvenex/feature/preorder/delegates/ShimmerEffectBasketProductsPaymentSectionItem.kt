/*
 * A placeholder item with no content, whose comparisonId is the key passed in.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

internal class ShimmerEffectBasketProductsPaymentSectionItem(private val key :String) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return key
    }

}
