/*
 * Wraps a list of latest order entries as one adapter item whose comparison id is always the same
 * constant.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class LatestOrdersItem(
    var latestOrders: List<LatestOrderItem>
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return "LatestOrdersItem"
    }
}
