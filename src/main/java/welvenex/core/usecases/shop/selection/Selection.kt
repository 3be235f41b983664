/*
 * Pairs a SelectionPath with an op that transforms an ArticleConfigurationModel. It is sealed, so
 * subclasses stay in this package and module.
 */
package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.models.ArticleConfigurationModel

sealed class Selection {
    abstract val op: (ArticleConfigurationModel) -> ArticleConfigurationModel

    abstract val path: SelectionPath
}
