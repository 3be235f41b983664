/*
 * Holds a shop name and opening-time text. Its id joins both, e.g. "Main" and "9-18" give
 * "Main9-18".
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class OneClickOrderShopDetailsInfoItem(
    val shopName : String,
    val shopOpeningTime : String
) : AdapterDelegateItem {

    override fun comparisonId(): String =
        "" + shopName + shopOpeningTime
}
