/*
 * Makes one row the single selected row within the level whose number matches the segment's level
 * number, deselecting that level's other rows and leaving other levels unchanged.
 */
package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.models.ArticleConfigurationModel

class StandardRowModelSelectionOp(
    private val segment: LevelRowSegment
) : (ArticleConfigurationModel) -> ArticleConfigurationModel {
    override fun invoke(article: ArticleConfigurationModel): ArticleConfigurationModel {
        return article.rebuildLevels {  lvls ->

            lvls.map { l ->
                if (l.levelNumber == segment.levelNr) {
                    // A level with null rows keeps null rows.
                    l.copy(
                        rows = l.rows?.map { r->
                            val selected = r.articleRef.articleNumber == segment.articleNumber
                            // Rows already in the wanted state are reused, so only changed rows
                            // are copied. For example, with rows A selected and B unselected and
                            // the segment pointing at B, A becomes unselected and B selected.
                            if (r.selected != (selected)) {

                                r.copy(selected = selected)
                            } else {
                                r
                            }
                        }
                    )
                } else {
                    l
                }

            }

        }
    }
}
