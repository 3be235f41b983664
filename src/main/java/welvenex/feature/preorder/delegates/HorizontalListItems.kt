/*
 * Holds one horizontal category row's name, item lists and display options.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class HorizontalListItems(
    val productCategoryName: String,
    val productCategoryItems: List<AdapterDelegateItem>,
    val items: List<AdapterDelegateItem>,
    val backgroundColor: Int? = null,
    val disableHeaderClick: Boolean = false,
    val hideCategory: Boolean = false,
) : AdapterDelegateItem {
    /**
     * Identity is the name alone, so two rows that share a name count as one.
     */
    override fun comparisonId(): String {
        return productCategoryName
    }
}
