/*
 * Adapter row for one RowModel, holding its selection and enabled flags.
 */
package welvenex.feature.preorder.product.delegates

import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.usecases.shop.models.RowModel

data class RowModelIconItem(val ref: ArticleRef, val isSelected: Boolean, val row: RowModel, val enabled: Boolean) {
    val image get() = row.image
    val title get() = row.articleName ?: ""
    /**
     * The selected icon is used only when the row is both selected and enabled, and a null
     * iconSelected falls back to icon.
     */
    val icon get() = if (isSelected && enabled) row.iconSelected ?: row.icon else row.icon
}
