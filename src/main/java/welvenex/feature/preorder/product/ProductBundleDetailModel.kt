/*
 * Data class grouping the values of a product bundle detail: title, selected image URL, two
 * out-of-stock flags, a top section and the list of horizontal bundle product items.
 */
package welvenex.feature.preorder.product

import com.welvenex.delegates.delegates.ProductBundleTopSection
import welvenex.feature.preorder.delegates.HorizontalListBundleProductsItems

data class ProductBundleDetailModel(
        val title: String,
        val selectedArticleImageUrl: String,
        val outOfStock: Boolean,
        val isAnyBundleItemCategoryOutOfStock: Boolean,
        val productBundleTopSection: ProductBundleTopSection,
        val horizontalListBundleProductsItems: List<HorizontalListBundleProductsItems>
)
