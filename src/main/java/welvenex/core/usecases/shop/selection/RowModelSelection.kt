/*
 * A selection aimed at a row model. Data-class equality also compares the op function object.
 */
package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.models.ArticleConfigurationModel

data class RowModelSelection(
    override val path: SelectionPath,
    override val op: (ArticleConfigurationModel) -> ArticleConfigurationModel
) : Selection()
