/*
 * Holds an article reference with the title and image shown for it.
 */
package welvenex.feature.preorder.product.delegates

import welvenex.core.usecases.shop.models.ArticleRef

data class ComplexMenuChoiceItem(
        val articleRef: ArticleRef,
        val title: String,
        val image: String
)
