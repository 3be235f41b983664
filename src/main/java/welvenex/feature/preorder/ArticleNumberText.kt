/*
 * Maps an article to its article number's value, returned as display text without formatting.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.menu.ArticleModel

internal object ArticleNumberText : (ArticleModel) -> CharSequence {

    override fun invoke(article: ArticleModel): CharSequence {
        return article.articleNumber.value
    }
}
