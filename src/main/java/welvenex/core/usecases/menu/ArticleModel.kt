/*
 * Holds one orderable article of a menu product, with display names, icon and price.
 */
package welvenex.core.usecases.menu

import welvenex.core.usecases.shop.models.ArticleNumber

data class ArticleModel(
    val articleNumber: ArticleNumber,
    val name: String,
    val navigationName: String,
    val navigationIcon: String,
    val price: PriceModel)
