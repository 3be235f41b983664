/*
 * Same shape as MasterProduct, but with response-typed articles, price and tags, plus a nullable
 * outOfStock flag.
 */
package welvenex.api.doeapi.models

data class MasterProductResponse(
    val name: String? = null,
    val image: String? = null,
    val articles: List<PreorderArticleResponse>? = null,
    val defaultArticleNumber: String? = null,
    val priceFrom: PriceResponse? = null,
    val menuTags: List<MenuTagResponse>? = null,
    val masterProductKey: String? = null,
    val outOfStock: Boolean? = null,
)
