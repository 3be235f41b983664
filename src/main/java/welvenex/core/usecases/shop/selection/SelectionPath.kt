/*
 * Anchors a RelativeSelectionPath to a root article, given by article number and optional local
 * key, and uses it to find level and row models in an ArticleConfigurationModel. The with* methods
 * delegate through resolve, so the relative path's ordering rules and exceptions apply. The
 * lookups first require the matching end segment type. They then walk each level-row pair via
 * getRowModel and its configuration, and finally read the level or row named by the end segment.
 */
package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.models.ArticleNumber
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.usecases.shop.models.ExtraChoiceItemRef
import welvenex.core.usecases.shop.models.LevelRef
import welvenex.core.usecases.shop.models.LocalArticleKey
import welvenex.core.usecases.shop.models.UpsellItemRef
import java.io.Serializable
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.core.usecases.shop.models.LevelModel
import welvenex.core.usecases.shop.models.RowModel

data class SelectionPath(
    val root: ArticleNumber,
    val localKey: LocalArticleKey? = null,
    val path: RelativeSelectionPath = RelativeSelectionPath()
) : Serializable {
    /**
     * Rebuilt on each access from root and localKey. The lookups compare it with the model's
     * articleRef.
     */
    val rootRef: ArticleRef get() = ArticleRef(null, root, localKey)

    /**
     * Applies any transform to the relative path while keeping root and localKey.
     */
    fun resolve(block: (RelativeSelectionPath) -> RelativeSelectionPath): SelectionPath {
        return copy(path = block(path))
    }

    fun withRow(ref: ArticleRef): SelectionPath {
        return resolve { it.withRow(ref.articleNumber) }
    }

    fun withRow(articleNumber: ArticleNumber): SelectionPath {
        return resolve { it.withRow(articleNumber) }
    }

    fun withLevel(ref: LevelRef): SelectionPath {
        return resolve { it.withLevel(ref.levelNr) }
    }

    fun withLevel(levelNr: Int): SelectionPath {
        return resolve { it.withLevel(levelNr) }
    }

    fun withUpsell(ref: UpsellItemRef): SelectionPath {
        return resolve { it.withUpsell(ref.articleId) }
    }

    fun withUpsell(articleNumber: ArticleNumber): SelectionPath {
        return resolve { it.withUpsell(articleNumber) }
    }

    fun withExtraChoice(ref: ExtraChoiceItemRef): SelectionPath {
        return resolve { it.withExtraChoice(ref.articleId) }
    }

    fun withExtraChoice(articleNumber: ArticleNumber): SelectionPath {
        return resolve { it.withExtraChoice(articleNumber) }
    }

    /**
     * For example, root X with local key K prints SelectionPath{X:K/...}, since the relative path
     * text starts with a slash.
     */
    override fun toString(): String {
        val suffix = if (localKey != null) {
            ":${localKey.value}"
        } else {
            ""
        }
        return "SelectionPath{${root.value}$suffix$path}"
    }
}

fun ArticleConfigurationModel.getLevelModelByPath(path: SelectionPath): LevelModel? {
    require(path.path.endSegment is LevelSegment){"relativePath must have LevelSegment endSegment"}
    // A wrong end type fails with IllegalArgumentException via require. A path rooted at another
    // article fails with IllegalStateException via check.
    check(articleRef == path.rootRef){"invalid root"}
    return getLevelModelByRelativePath(path.path)
}

fun ArticleConfigurationModel.getLevelModelByRelativePath(relativePath: RelativeSelectionPath): LevelModel? {
    require(relativePath.endSegment is LevelSegment){"relativePath must have LevelSegment endSegment"}
    val levelSegment = relativePath.endSegment

    // Descend through the nested row configurations along the path
    var currentArticle: ArticleConfigurationModel? = this
    // Once a step misses, currentArticle stays null and the result is null rather than an
    // exception. For example, path [(1, A)] with end level 2 reads getRowModel(1,
    // A).configuration.getLevelModel(2).
    relativePath.path.forEach {
        currentArticle = currentArticle?.getRowModel(it.levelNr, it.articleNumber)?.configuration
    }
    return currentArticle?.getLevelModel(levelSegment.levelNr)
}

fun ArticleConfigurationModel.getRowModelByPath(path: SelectionPath): RowModel? {
    require(path.path.endSegment is LevelRowSegment){"path does not end with LevelRowSegment segment"}
    check(articleRef == path.rootRef){"invalid root"}
    return getRowModelByRelativePath(path.path)
}
fun ArticleConfigurationModel.getRowModelByRelativePath(relativePath: RelativeSelectionPath): RowModel? {
    require(relativePath.endSegment is LevelRowSegment){"path does not end with LevelRowSegment segment"}
    val levelRowSegment = relativePath.endSegment

    var currentArticle: ArticleConfigurationModel? = this
    relativePath.path.forEach {
        currentArticle = currentArticle?.getRowModel(it.levelNr, it.articleNumber)?.configuration
    }
    // Unlike the level lookup, the final step reads a row at the end segment's level and article
    // number.
    return currentArticle?.getRowModel(levelRowSegment.levelNr, levelRowSegment.articleNumber)
}
