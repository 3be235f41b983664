/*
 * A path segment that picks a row by article number within a numbered level.
 */
package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.models.ArticleNumber

data class LevelRowSegment(val levelNr: Int, val articleNumber: ArticleNumber) :
    SelectionEndSegment() {
    override fun toString() = "level/$levelNr/row/${articleNumber.value}"
}
