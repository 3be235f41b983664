/*
 * Pairs an article configuration with selection and enabled flags for one icon cell.
 */
package welvenex.feature.preorder.product.delegates

import welvenex.core.usecases.shop.models.ArticleConfigurationModel

data class ArticleModelIconItem(
        val article: ArticleConfigurationModel,
        val isSelected: Boolean,
        val enabled: Boolean) {
    val title: String get() = article.navName ?: ""
    /**
     * Selected items prefer the selected icon and fall back to the plain one when it is null.
     */
    val icon: String? get() = if (isSelected) article.iconSelected ?: article.icon else article.icon
}
