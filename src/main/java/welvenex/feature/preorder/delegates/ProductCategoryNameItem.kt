/*
 * Category name entry identified by its tag model's id, not categoryId, so entries sharing a tag
 * id count as the same item.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.menu.TagModel

data class ProductCategoryNameItem(
        val productCategory: String,
        val productCategoryTagModel: TagModel,
        val isSelectedProductCategory: Boolean,
        val categoryId: String
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return productCategoryTagModel.id
    }
}
