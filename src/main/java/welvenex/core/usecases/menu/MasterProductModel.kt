/*
 * Holds a menu master product: display data, starting price, tags, its articles and an
 * out-of-stock flag.
 */
package welvenex.core.usecases.menu

data class MasterProductModel(
    val name: String,
    val image: String,
    val defaultArticleNumber: String,
    val masterProductKey: String,
    val priceFrom: PriceFromModel,
    val menuTags: List<TagModel>,
    val articles: List<ArticleModel>,
    val outOfStock: Boolean
)
