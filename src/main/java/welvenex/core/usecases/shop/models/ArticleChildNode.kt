/*
 * Lets a model expose an optional reference to its parent article.
 */
package welvenex.core.usecases.shop.models

interface ArticleChildNode {
    val parentArticleRef: ArticleRef?
}
