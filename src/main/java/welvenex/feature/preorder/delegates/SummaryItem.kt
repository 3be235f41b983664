/*
 * Holds preformatted summary strings; each defaults to empty, which SummaryDelegate reads as
 * hiding that row.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class SummaryItem(
    val discountTitle: String = "",
    val discountValue: String = "",
    val totalTitle: String = "",
    val totalValue: String = "",
    val orderTitle: String = "",
    val orderValue: String = "",
    val payTitle: String = "",
) : AdapterDelegateItem {
    /**
     * Fields are concatenated without separators; changing any single field changes the id.
     */
    override fun comparisonId(): String =
        payTitle + orderTitle + orderValue + discountTitle + discountValue + totalTitle + totalValue
}
