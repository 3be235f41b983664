/*
 * Pairs a nullable integer priority with nullable display text for one menu tag.
 */
package welvenex.api.doeapi.models

data class MarketMenuTagResponse (
    val priority: Int? = null,
    val text: String? = null
)
