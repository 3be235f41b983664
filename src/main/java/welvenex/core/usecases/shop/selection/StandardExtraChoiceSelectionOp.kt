/*
 * Toggles the selected flag of each extra choice whose article id equals the segment's article
 * number, leaves other choices alone and returns a new configuration.
 */
package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.models.ArticleConfigurationModel

class StandardExtraChoiceSelectionOp(
    val segment: ExtraChoiceSegment
) : (ArticleConfigurationModel) -> ArticleConfigurationModel {
    override fun invoke(article: ArticleConfigurationModel): ArticleConfigurationModel {
        // A new copy is returned even when no choice matches.
        return article.let { a ->
            a.copy(
                extraChoices = a.extraChoices.copy(
                    choices = a.extraChoices.choices.map { eci->
                        if (eci.extraChoiceItemRef.articleId == segment.articleNumber) {
                            // This flips the flag rather than setting it, so applying the op twice
                            // restores the original state, and every item sharing that id toggles.
                            eci.copy(
                                selected = !eci.selected
                            )
                        } else {
                            eci
                        }
                    }
                )

            )

        }
    }
}
