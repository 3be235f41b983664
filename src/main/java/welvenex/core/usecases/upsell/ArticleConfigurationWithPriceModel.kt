/*
 * Pairs an article configuration with its price; toModel builds one for each upsell response
 * entry.
 */
package welvenex.core.usecases.upsell

import welvenex.core.usecases.menu.PriceModel
import welvenex.core.usecases.shop.models.ArticleConfigurationModel

data class ArticleConfigurationWithPriceModel(
    val configuration: ArticleConfigurationModel,
    val price: PriceModel
)
