/*
 * Pairs a selection path with the function that applies that upsell choice to an article
 * configuration.
 */
package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.models.ArticleConfigurationModel

data class UpsellSelection(
    override val path: SelectionPath,
    override val op: (ArticleConfigurationModel) -> ArticleConfigurationModel,
) : Selection()
