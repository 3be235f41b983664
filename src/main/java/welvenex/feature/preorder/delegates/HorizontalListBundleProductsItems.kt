/*
 * Wraps one category's bundle products for display in a horizontal list.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class HorizontalListBundleProductsItems(
    val productCategoryName: String,
    val productItems: List<BundleProductItem>,
    val backgroundColor: Int? = null,
    val isProductUpdated: Boolean,
) : AdapterDelegateItem {
    /**
     * Identity is the product list's toString, not the category name.
     */
    override fun comparisonId(): String {
        return productItems.toString()
    }
}
