package welvenex.feature.preorder.domain

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.menu.MenuResponseModel
import welvenex.core.usecases.menu.PriceModel
import welvenex.core.usecases.shop.models.ArticleRef

/**
 * Returns null unless the resource is Content; otherwise searches every article of every master
 * product and takes the first match by article number.
 */
private fun LceResource<MenuResponseModel>.priceForArticle(articleRef: ArticleRef): PriceModel? {
    val menuResponse = (this as? LceResource.Content<MenuResponseModel>)?.data ?: return null
    val allMasterProduct = menuResponse.menu.flatMap { it.masterProducts }
    val allArticles = allMasterProduct.flatMap { it.articles }
    // Matches on article number only, so a duplicate number elsewhere in the menu yields whichever
    // comes first in menu order.
    return allArticles.find { it.articleNumber == articleRef.articleNumber }?.price
}
