/*
 * Describes one article by its number, names, descriptions, navigation icon and allergens, all
 * nullable.
 */
package welvenex.api.doeapi.models

data class MarketMenuPreorderArticleResponse (
    val articleNumber: String? = null,
    val name: String? = null,
    val navigationName: String? = null,
    val navigationIcon: String? = null,
    val description: String? = null,
    val shortDescription: String? = null,
    val allergens: List<MarketingAllergen>? = null
)
