/*
 * Identifies one extra choice under an article, and builds its selection path and text form from
 * the parent ref.
 */
package welvenex.core.usecases.shop.models

import welvenex.core.usecases.shop.selection.SelectionPath

data class ExtraChoiceItemRef(
    val parent: ArticleRef,
    val articleId: ArticleNumber,
    ) : ArticleChildNode {

    /**
     * The path is lazy, so the parent's path is resolved only on first access.
     */
    val path: SelectionPath by lazy {
        parent.path.withExtraChoice(articleId)
    }

    override val parentArticleRef: ArticleRef get() = parent
    override fun toString() = "$parent/extrachoice/$articleId"
}
