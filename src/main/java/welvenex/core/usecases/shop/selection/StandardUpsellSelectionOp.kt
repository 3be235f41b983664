/*
 * Applies an upsell choice by giving each upsell that matches the segment's article number the
 * quantity, price and currency from upsellData and marking it selected. Every other selected
 * upsell is deselected.
 */
package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.UpsellData
import welvenex.core.usecases.shop.models.ArticleConfigurationModel

class StandardUpsellSelectionOp(
    val segment: UpsellSegment,
    val upsellData: UpsellData,
) : (ArticleConfigurationModel) -> ArticleConfigurationModel {
    override fun invoke(article: ArticleConfigurationModel): ArticleConfigurationModel {
        // This is kept so it can be compared with the mapped list below.
        val oldUpsells = article.upsells.upsells
        // Select the matching upsell and deselect any other selected one
        val newUpsells = article.upsells.upsells.map {
            if (it.upsellItemRef.articleId == segment.articleNumber) {
                it.copy(
                    quantity = upsellData.quantity,
                    price = upsellData.price,
                    currency = upsellData.currency,
                    selected = true,
                )
            } else if (it.selected) {
                // If no upsell matches the segment, this branch still clears every selected
                // upsell.
                it.copy(
                    selected = false
                )
            } else {
                it
            }
        }
        // The same article instance is returned when mapping changed nothing, for example when the
        // same data is applied again to an upsell that is already selected.
        return if (oldUpsells == newUpsells) {
            article
        } else {
            article.copy(
                upsells = article.upsells.copy(upsells = newUpsells)
            )
        }

    }
}
