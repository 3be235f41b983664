/*
 * Applies a Selection to an article configuration without mutating it. A selection is skipped
 * unless its path root matches the article's root. Otherwise the level/row segments of its path
 * are followed down through nested row configurations, and the selection's op runs on the
 * configuration at the end. Only the matching levels and rows are rebuilt through copies;
 * everything else is passed through as is.
 */
package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.core.usecases.shop.models.LevelModel
import welvenex.core.usecases.shop.models.RowModel

import timber.log.Timber

fun ArticleConfigurationModel.withSelection(selection: Selection): ArticleConfigurationModel {
    Timber.v("withSelection(selection=$selection)")
    // A selection aimed at another article's tree returns this same instance unchanged.
    if (!selection.appliesToArticle(this)) return this
    // There is no else branch, so these cases must cover every Selection subtype; a new subtype
    // needs a branch here.
    return when (selection) {
        is RowModelSelection -> withRowModelSelection(selection)
        is UpsellSelection -> withUpsellSelection(selection)
        is ExtraChoiceSelection -> withExtraChoiceSelection(selection)
    }
}

/**
 * Only the root is compared here; the rest of the path is matched level by level during the walk.
 */
fun Selection.appliesToArticle(articleModel: ArticleConfigurationModel) =
    path.rootRef == articleModel.articleRef.root

fun ArticleConfigurationModel.withRowModelSelection(selection: RowModelSelection) =
    withDeepSelection(selection.path.path.path) { selection.op(this) }

@Suppress("DEPRECATION")
fun ArticleConfigurationModel.withUpsellSelection(selection: UpsellSelection) =
    withDeepSelection(selection.path.path.path) { selection.op(this) }

fun ArticleConfigurationModel.withExtraChoiceSelection(selection: ExtraChoiceSelection) =
    withDeepSelection(selection.path.path.path) { selection.op(this) }

// Follows the level/row path down through nested row configurations and applies the transformation at its end
fun ArticleConfigurationModel.withDeepSelection(
    selectionPath: List<LevelRowSegment>,
    transformation: ArticleConfigurationModel.() -> ArticleConfigurationModel,
): ArticleConfigurationModel {
    // An empty path means this is the target configuration, so the transformation runs here.
    if (selectionPath.isEmpty()) {
        return transformation(this)
    }

    // For a path of [level 1/row A, level 2/row B], level 1 and row A are found, the walk recurses
    // into A's configuration with [level 2/row B], and the transformation runs on B's
    // configuration.
    val levelRowSegment = selectionPath.first()
    return rebuildLevels { levels ->
        levels.map { level ->
            if (levelRowSegment.levelNr == level.levelNumber) {
                level.rebuildRows { rows ->
                    rows.map { rowModel ->
                        if (rowModel.articleNumber == levelRowSegment.articleNumber) {
                            // If the row's configuration is null it stays null and the
                            // transformation is skipped. A missing level or row also leaves the
                            // model unchanged.
                            rowModel.copy(
                                configuration = rowModel.configuration?.withDeepSelection(
                                    selectionPath = selectionPath.drop(1),
                                    transformation = transformation,
                                ),
                            )
                        } else {
                            rowModel
                        }
                    }
                }
            } else {
                level
            }
        }
    }
}

/**
 * Null rows stay null and block is not called.
 */
@Suppress("DEPRECATION")
fun LevelModel.rebuildRows(block: (List<RowModel>) -> List<RowModel>): LevelModel =
    copy(rows = rows?.let { block(it) })
