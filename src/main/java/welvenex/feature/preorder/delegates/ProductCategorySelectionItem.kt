/*
 * List item pairing a product category with the selected category name; comparison identity is
 * only productCategoryName.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class ProductCategorySelectionItem(
    val productCategoryName: String,
    val selectedCategoryName: String
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return productCategoryName
    }
}
