/*
 * Groups articles and tags under one product name and image, with every field defaulting to null.
 */
package welvenex.api.doeapi.models

data class MarketMenuMasterProductResponse (
    val name: String? = null,
    val image: String? = null,
    val articles: List<MarketMenuPreorderArticleResponse>? = null,
    val defaultArticleNumber: String? = null,
    val menuTags: List<MarketMenuTagResponse>? = null,
    val masterProductKey: String? = null
)
