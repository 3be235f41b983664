/*
 * Immutable snapshot of the pre-order flow, plus values derived from it each time they are read.
 * The remote parts (shop, menu, status, configurations and pickup options) are LceResource values
 * that start as loading. The price getters look up an article in the menu only once it has
 * content. When the menu has no match, they fall back to the upsell product's own price and
 * currency. Nothing is cached, so every access walks the whole menu again.
 */
package welvenex.feature.preorder.domain

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.menu.MenuResponseModel
import welvenex.core.usecases.menu.PriceModel
import welvenex.core.usecases.shop.models.ArticleRef
import com.welvenex.common.util.HelperFunctions
import welvenex.core.usecases.payment.PaymentMethodModel
import welvenex.core.usecases.preorder.models.DigitalOrderKey
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.shop.ConfigurationsModel
import welvenex.core.usecases.shop.PickupOptionModel
import welvenex.core.usecases.shop.Shop
import welvenex.core.usecases.shop.ShopStatusModel
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.core.usecases.upsell.ArticleConfigurationWithPriceModel
import welvenex.feature.preorder.product.totalUpsellPrice

/**
 * Flattens the articles of every master product across all menu entries and returns the price of
 * the first article whose number matches; returns null while the menu is not Content or when no
 * article matches.
 */
private fun LceResource<MenuResponseModel>.priceForArticle(articleRef: ArticleRef): PriceModel? {
    val menuResponse = (this as? LceResource.Content<MenuResponseModel>)?.data ?: return null
    val allMasterProduct = menuResponse.menu.flatMap { it.masterProducts }
    val allArticles = allMasterProduct.flatMap { it.articles }
    return allArticles.find { it.articleNumber == articleRef.articleNumber }?.price
}

/**
 * Holds the state of the PreOrder data flow.
 */
data class PreOrderState(
    val shopId: Int = -1,
    val marketCountryCode: String = "",
    val shopName: String = "",
    val orderKey: DigitalOrderKey? = null,
    val shop: LceResource<Shop> = LceResource.loading(),
    val menu: LceResource<MenuResponseModel> = LceResource.loading(),
    val status: LceResource<ShopStatusModel> = LceResource.loading(),
    val order: OrderModel = OrderModel(),
    val detailsConfigurations: LceResource<ConfigurationsModel> = LceResource.loading(),
    val currentSelectedArticle: ArticleConfigurationModel? = null,
    val currentSelectedQuantity: Int = 1,
    val selectedPaymentOption: PaymentMethodModel = PaymentMethodModel.None,
    val availablePickupOptions: LceResource<List<PickupOptionModel>> = LceResource.loading(),
    val availableUpsellConfigurations: List<ArticleConfigurationWithPriceModel> = emptyList(),
    val isUpdating: Boolean = false,
    val isFinalizing: Boolean = false,
    val navAction: NavigateAction = NavigateAction.NONE,
    val notificationAction: NotificationAction = NotificationAction.NONE,
    val error: Throwable? = null,
    val isAtCheckout: Boolean = false,
    val hasFetchingPriceFromMenuErrorTriggered: Boolean = false,
    val errorCode707State: ErrorCode707State = ErrorCode707State(),
    val upsellProductPrice: Double? = null,
    val upsellProductCurrencyCode: String? = null,
    val isUpsellScreenShown: Boolean = false
) {
    /**
     * Rebuilt on every access, so it always reflects the current selection and the current
     * formatted price string.
     */
    val detailsState
        get() = ProductDetailsState(
            detailsConfigurations,
            currentSelectedArticle,
            priceString,
            isUpdating
        )

    /**
     * Base article price plus the selected article's upsell total. Example: a menu price of 4.50
     * with upsells totalling 1.00 gives 5.50; with no menu match and upsellProductPrice 3.00, it
     * gives 4.00. Returns 0.0 when nothing is selected or the article has no reference.
     */
    val currentSelectedArticlePrice: Double
        get() {
            val articleConfigurationModel = currentSelectedArticle ?: return 0.0
            val articleRef = articleConfigurationModel.articleRef ?: return 0.0

            val upsellPrice = currentSelectedArticle.totalUpsellPrice()

            val articleRefPriceAmount = menu.priceForArticle(articleRef)?.amount
                ?: upsellProductPrice
                ?: 0.0

            return articleRefPriceAmount + upsellPrice
        }

    /**
     * Uses the menu price's currency first, then the upsell product's currency, and otherwise an
     * empty string.
     */
    val currentSelectedArticleCurrency: String
        get() {
            val articleRef = currentSelectedArticle?.articleRef
            return articleRef?.let { menu.priceForArticle(it) }?.currencyCode
                ?: upsellProductCurrencyCode
                ?: ""
        }

    /**
     * Formatted total for the selected article, or an empty string when nothing is selected or the
     * article has no reference.
     */
    val priceString get() = currentSelectedArticle?.let { articleConfigurationModel ->
        articleConfigurationModel.articleRef?.let { articleRef ->

            val upsellPrice = currentSelectedArticle.totalUpsellPrice()
            // For complex configurations, adds the upsell totals of each selected row in the
            // levels the customer must select; rows with a null configuration add nothing.
            // Example: two selected rows with upsells of 0.50 and 1.20 add 1.70.
            val extraLevelsPrice = if (currentSelectedArticle.isComplexConfiguration) {
                currentSelectedArticle.levels
                    .levels
                    .filter { it.customerMustSelect }
                    .flatMap { it.rows.orEmpty() }
                    .filter { it.selected }
                    .map { rowModel -> rowModel.configuration }
                    .sumOf { articleConfigurationModel -> articleConfigurationModel?.totalUpsellPrice() ?: 0.0 }
            } else 0.0

            val priceForSelectedArticleModel: PriceModel? = menu.priceForArticle(articleRef)
            val totalPrice = upsellPrice + extraLevelsPrice + (priceForSelectedArticleModel?.amount ?: 0.0)
            // With no menu match the currency is empty; the branch below then switches to the
            // upsell product's currency only if the total is exactly zero.
            val currencyCode = priceForSelectedArticleModel?.currencyCode ?: ""
            val formattedPriceString = when {
                // nothing adds up to a price: fall back to the upsell product's own price
                totalPrice == 0.0 && upsellProductPrice != null && upsellProductCurrencyCode != null ->
                    HelperFunctions.formatCurrency(upsellProductPrice, upsellProductCurrencyCode)
                // base price plus upsells and the extras of selected level rows
                else -> HelperFunctions.formatCurrency(totalPrice, currencyCode)
            }
            formattedPriceString
        }
    } ?: ""

    /**
     * True if any configured article in the order is out of stock itself, or has a selected
     * upsell, extra choice or level row that is out of stock; unselected out-of-stock options do
     * not count. A null configurations list, or a level with null rows, counts as false.
     */
    fun isAnythingOutOfStock(): Boolean {
        return order.configurations?.any { article ->
            // Check if the article itself is out of stock
            article.outOfStock ||
                    // Check if any upsell is out of stock and is selected
                    article.upsells.upsells.any { it.outOfStock && it.selected } ||
                    // Check if any extra choice is out of stock and is selected
                    article.extraChoices.choices.any { it.outOfStock && it.selected } ||
                    // Check if any selected level row is out of stock
                    article.levels.levels.any { level ->
                        level.rows?.any { it.outOfStock && it.selected } ?: false
                    }
        } ?: false
    }
}
