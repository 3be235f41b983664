/*
 * Holds a list of upsell product items as one adapter row, identified by the list's string form.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class UpsellOrderItem(val articleList: List<UpSellProductItem>) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return articleList.toString()
    }
}
