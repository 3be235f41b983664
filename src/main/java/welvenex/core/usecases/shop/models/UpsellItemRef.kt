/*
 * Names an upsell article beneath a parent article, deriving its selection path lazily from the
 * parent's path and printing as parent/upsell/id.
 */
package welvenex.core.usecases.shop.models

import welvenex.core.usecases.shop.selection.SelectionPath

data class UpsellItemRef(
    val parent: ArticleRef,
    val articleId: ArticleNumber
): ArticleChildNode {
    val path: SelectionPath by lazy { parent.path.withUpsell(articleId) }
    override val parentArticleRef: ArticleRef
        get() = parent

    override fun toString(): String = "$parent/upsell/$articleId"
}
