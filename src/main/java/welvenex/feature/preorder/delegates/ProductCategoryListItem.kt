/*
 * Section list item whose category name is also its comparison id, so duplicate names share an id.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class ProductCategoryListItem(val sectionCategoryName: String) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return sectionCategoryName
    }
}
