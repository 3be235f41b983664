/*
 * Builds an immutable, serializable path through nested article configurations as level-then-row
 * steps, optionally ending in a level, row, upsell or extra choice. Each with* call returns a copy
 * after checking the current end segment. A level, upsell or extra choice may only start an empty
 * path or follow a row. A row may only replace a level end. When a segment follows a row, that row
 * moves into path, so path holds only completed level-row pairs.
 */
package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.models.ArticleNumber
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.usecases.shop.models.ExtraChoiceItemRef
import welvenex.core.usecases.shop.models.LevelRef
import welvenex.core.usecases.shop.models.UpsellItemRef
import java.io.Serializable

data class RelativeSelectionPath(
    val path: List<LevelRowSegment> = listOf(),
    val endSegment: SelectionEndSegment? = null
) : Serializable {
    fun withRow(ref: ArticleRef): RelativeSelectionPath {
        return withRow(ref.articleNumber)
    }

    /**
     * A row is only valid right after a level. The LevelSegment end becomes a LevelRowSegment with
     * the same levelNr and path is unchanged. Any other end, including null, throws
     * IllegalStateException.
     */
    fun withRow(articleNumber: ArticleNumber): RelativeSelectionPath {
        // The local copy lets the when smart-cast to LevelSegment.
        val endSegment = endSegment
        return when (endSegment) {
            is LevelSegment -> copy(endSegment = LevelRowSegment(endSegment.levelNr, articleNumber))
            else -> throw IllegalStateException("Invalid path, can't add row $articleNumber to $this")
        }
    }

    fun withLevel(ref: LevelRef): RelativeSelectionPath {
        return withLevel(ref.levelNr)
    }

    fun withLevel(levelNr: Int): RelativeSelectionPath {
        val segment = LevelSegment(levelNr)
        // The row end is pushed into path before being replaced. For example, end (level 1, row A)
        // plus withLevel(2) gives path [(1, A)] with end LevelSegment 2.
        return when (endSegment) {
            is LevelRowSegment -> copy(
                path = path + endSegment,
                endSegment = segment
            )
            null -> copy(endSegment = segment)
            else -> throw IllegalStateException("Invalid path, can't add $segment to $this")
        }
    }

    fun withUpsell(ref: UpsellItemRef): RelativeSelectionPath {
        return withUpsell(ref.articleId)
    }

    fun withUpsell(articleNumber: ArticleNumber): RelativeSelectionPath {
        val segment =
            UpsellSegment(articleNumber)
        return when (endSegment) {
            is LevelRowSegment -> copy(
                path = path + endSegment,
                endSegment = segment
            )
            null -> copy(endSegment = segment)
            else -> throw IllegalStateException("Invalid path, can't add $segment to $this")
        }
    }

    fun withExtraChoice(ref: ExtraChoiceItemRef): RelativeSelectionPath {
        return withExtraChoice(ref.articleId)
    }

    fun withExtraChoice(articleNumber: ArticleNumber): RelativeSelectionPath {
        val segment =
            ExtraChoiceSegment(articleNumber)
        return when (endSegment) {
            is LevelRowSegment -> copy(
                path = path + endSegment,
                endSegment = segment
            )
            null -> copy(endSegment = segment)
            else -> throw IllegalStateException("Invalid path, can't add $segment to $this")
        }
    }

    override fun toString(): String {
        // Path segments are joined by slashes after a leading slash and the end segment is
        // appended. An empty path with no end prints just "/".
        val pathString = path.joinToString("/")
        return "/" + if (pathString.isNotBlank()) {
            pathString + (endSegment?.toString() ?: "")
        } else {
            endSegment?.toString() ?: ""
        }
    }
}
