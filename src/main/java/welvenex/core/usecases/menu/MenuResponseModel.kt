/*
 * Holds a named menu and finds articles across all its sections and master products.
 */
package welvenex.core.usecases.menu

import welvenex.core.usecases.shop.models.ArticleNumber

data class MenuResponseModel(
    val name: String,
    val menu: List<MenuItemModel>
) {
    /**
     * Rebuilds the flattened list on each call and returns the first article with the same value,
     * or null.
     */
    fun articleModelByNumber(articleNumber: ArticleNumber?): ArticleModel? = allArticleModels().firstOrNull { it.articleNumber.value == articleNumber?.value }

    fun allArticleModels(): List<ArticleModel> = menu.flatMap { it.masterProducts }.flatMap { it.articles }
}
