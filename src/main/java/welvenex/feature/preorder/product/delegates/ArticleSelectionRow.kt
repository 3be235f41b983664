/*
 * One titled row of alternative article icon items to choose between.
 */
package welvenex.feature.preorder.product.delegates

data class ArticleSelectionRow(
        val title: String,
        val alternatives: List<ArticleModelIconItem>)
