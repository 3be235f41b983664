/*
 * Pairs a priced article configuration with its ordered quantity, gives the row view read-through
 * shortcuts and identifies the row by article number.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.usecases.upsell.ArticleConfigurationWithPriceModel

class UpsellItem(val article: ArticleConfigurationWithPriceModel, val quantity: Int) :
    AdapterDelegateItem {

    val articleRef: ArticleRef get() = article.configuration.articleRef
    val upsellImage get() = article.configuration.img ?: ""
    val articleName get() = article.configuration.articleName
    val price get() = article.price.amount
    val currency get() = article.price.currencyCode

    /**
     * Only the article number counts, so a change in quantity keeps the same row identity.
     */
    override fun comparisonId(): String {
        return article.configuration.articleRef.articleNumber.value
    }
}
