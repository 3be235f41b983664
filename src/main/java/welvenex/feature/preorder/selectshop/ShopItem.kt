/*
 * One shop row for a delegate-based list adapter, with its display text and pre-order flags.
 */
package welvenex.feature.preorder.selectshop

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class ShopItem(
    val shopId: Int,
    val name: String,
    val title: String,
    val address: String,
    val distance: String,
    val marketCountryCode: String,
    val openingHours: String? = null,
    val preorderOnline: Boolean = false
) : AdapterDelegateItem {
    /**
     * Rows are matched by shop id, so two items for the same shop count as one entry even if their
     * other fields differ.
     */
    override fun comparisonId(): String = shopId.toString()
}
