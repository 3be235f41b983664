/*
 * Wraps an upsell article and a name height; items with equal article names share a comparisonId.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.upsell.ArticleConfigurationWithPriceModel

class UpSellProductItem(val articleConfigurationWithPriceModel: ArticleConfigurationWithPriceModel, val maxNameTextHeight: Int) :
    AdapterDelegateItem {
    override fun comparisonId(): String = articleConfigurationWithPriceModel.configuration.articleName
}
