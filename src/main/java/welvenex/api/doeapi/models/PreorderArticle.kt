/*
 * Describes one preorder article whose price is a nested Price object; every field may be null.
 */
package welvenex.api.doeapi.models

data class PreorderArticle (
    val articleNumber: String? = null,
    val name: String? = null,
    val navigationName: String? = null,
    val navigationIcon: String? = null,
    val price: Price? = null
)
