/*
 * Has the same article fields as PreorderArticle, but the price is a PriceResponse and there is a
 * nullable outOfStock flag.
 */
package welvenex.api.doeapi.models

data class PreorderArticleResponse (
    val articleNumber: String? = null,
    val name: String? = null,
    val navigationName: String? = null,
    val navigationIcon: String? = null,
    val price: PriceResponse? = null,
    val outOfStock: Boolean? = null
)
