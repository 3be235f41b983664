/*
 * Pairs an optional article with category and price; articleId is null whenever article or its
 * number is missing.
 */
package welvenex.core.model

import welvenex.core.usecases.menu.PriceModel
import welvenex.core.usecases.shop.models.ArticleConfigurationModel

data class FirebasePurchaseItemModel(
    val article: ArticleConfigurationModel?,
    val category: String?,
    val priceModel: PriceModel?
) {
    val articleId get() = article?.articleNumber?.value
}
