package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.core.usecases.shop.models.LevelModel
import welvenex.core.usecases.shop.models.RowModel

/**
 * Resolves an absolute path; it must end in a LevelSegment and start at this article, otherwise it
 * throws instead of returning null.
 */
fun ArticleConfigurationModel.getLevelModelByPath(path: SelectionPath): LevelModel? {
    require(path.path.endSegment is LevelSegment){"relativePath must have LevelSegment endSegment"}
    check(articleRef == path.rootRef){"invalid root"}
    return getLevelModelByRelativePath(path.path)
}

fun ArticleConfigurationModel.getLevelModelByRelativePath(relativePath: RelativeSelectionPath): LevelModel? {
    require(relativePath.endSegment is LevelSegment){"relativePath must have LevelSegment endSegment"}
    val levelSegment = relativePath.endSegment as LevelSegment

    // Descend through the nested row configurations along the path
    var currentArticle: ArticleConfigurationModel? = this
    // Each intermediate segment picks a row whose configuration is the next article; a missing row
    // or configuration makes every later step null, so the result is null rather than an
    // exception.
    relativePath.path.forEach {
        currentArticle = currentArticle?.getRowModel(it.levelNr, it.articleNumber)?.configuration
    }
    return currentArticle?.getLevelModel(levelSegment.levelNr)
}

/**
 * Same as the level lookup, but the path must end in a LevelRowSegment; a wrong root throws
 * IllegalStateException, a wrong end segment IllegalArgumentException.
 */
fun ArticleConfigurationModel.getRowModelByPath(path: SelectionPath): RowModel? {
    require(path.path.endSegment is LevelRowSegment){"path does not end with LevelRowSegment segment"}
    check(articleRef == path.rootRef){"invalid root"}
    return getRowModelByRelativePath(path.path)
}
fun ArticleConfigurationModel.getRowModelByRelativePath(relativePath: RelativeSelectionPath): RowModel? {
    require(relativePath.endSegment is LevelRowSegment){"path does not end with LevelRowSegment segment"}
    val levelRowSegment = relativePath.endSegment as LevelRowSegment

    var currentArticle: ArticleConfigurationModel? = this
    relativePath.path.forEach {
        currentArticle = currentArticle?.getRowModel(it.levelNr, it.articleNumber)?.configuration
    }
    // The end segment is resolved inside the last nested configuration, not on this article.
    return currentArticle?.getRowModel(levelRowSegment.levelNr, levelRowSegment.articleNumber)
}
