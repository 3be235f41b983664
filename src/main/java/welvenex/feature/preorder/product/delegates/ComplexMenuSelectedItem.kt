/*
 * Holds the reference, title, image and change flag for one chosen article.
 */
package welvenex.feature.preorder.product.delegates

import welvenex.core.usecases.shop.models.ArticleRef

data class ComplexMenuSelectedItem(
    val articleRef: ArticleRef,
    val title: String,
    val image: String,
    val changeable: Boolean
)
