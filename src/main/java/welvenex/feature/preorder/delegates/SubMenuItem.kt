/*
 * Immutable row data for SubMenuDelegate. The count, sizing and coupon fields have defaults, so
 * lists that ignore them can leave them out.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.menu.PriceFromModel

data class SubMenuItem(
    val defaultArticleNumber: String,
    val imageUrl: String,
    val title: String,
    val id: String,
    val priceModel: PriceFromModel,
    val priceFormatted: String,
    val outOfStock: Boolean,
    val totalSearchResult: Int = 0,
    val maxNameTextHeight: Int = 0,
    val maxContainerWidth: Int = 0,
    val isCouponItem: Boolean = false
) : AdapterDelegateItem {
    /**
     * The adapter identifies rows by id alone.
     */
    override fun comparisonId(): String = id
}
