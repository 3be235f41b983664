/*
 * A selection that carries its path and an op turning one article configuration into the next.
 */
package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.models.ArticleConfigurationModel

data class ExtraChoiceSelection(
    override val path: SelectionPath,
    override val op: ArticleConfigurationModel.() -> ArticleConfigurationModel,
) : Selection()
