/*
 * Groups preorder articles, a from-price and menu tags under one master product; all fields
 * default to null.
 */
package welvenex.api.doeapi.models

data class MasterProduct(
    val name: String? = null,
    val image: String? = null,
    val articles: List<PreorderArticle>? = null,
    val defaultArticleNumber: String? = null,
    val priceFrom: Price? = null,
    val menuTags: List<MenuTag>? = null,
    val masterProductKey: String? = null,
)
