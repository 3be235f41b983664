/*
 * Identifies a level within a parent article; path is built from the parent's path on first use,
 * and toString gives e.g. "P/level/3" for parent P.
 */
package welvenex.core.usecases.shop.models

import welvenex.core.usecases.shop.selection.SelectionPath
import java.io.Serializable

data class LevelRef(
        val levelNr: Int,
        val parent: ArticleRef
): Serializable, ArticleChildNode{
    val path: SelectionPath by lazy { parent.path.withLevel(this) }
    override val parentArticleRef get() = parent

    fun withArticle(articleNumber: ArticleNumber) = ArticleRef(this, articleNumber)

    override fun toString() = "$parent/level/$levelNr"
}
