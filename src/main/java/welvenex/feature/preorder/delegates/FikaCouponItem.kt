/*
 * Holds the data for one coupon card in the preorder list, with its id serving as the item's
 * comparison identity.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.menu.PriceFromModel
import welvenex.core.usecases.shop.FikaHouseExchangableCoupons

/**
 * The delegate reads maxNameTextHeight and maxContainerWidth as raw layout sizes, so the default 0
 * gives zero height and width.
 */
data class FikaCouponItem(
    val defaultArticleNumber: String,
    val imageUrl: String,
    val title: String,
    val id: String,
    val priceModel: PriceFromModel,
    val priceFormatted: Int,
    val outOfStock: Boolean,
    val totalSearchResult: Int = 0,
    val maxNameTextHeight: Int = 0,
    val maxContainerWidth: Int = 0,
    val isCouponItem: Boolean = false,
    val fikaHouseExchangableCoupons: FikaHouseExchangableCoupons,
    val fikaPoints: Int,
) : AdapterDelegateItem {
    /**
     * Identity rests on id alone, so two items with equal id but different prices or titles share
     * one comparison id.
     */
    override fun comparisonId(): String = id
}
