/*
 * Wraps a single allergen as a nullable string that defaults to null.
 */
package welvenex.api.doeapi.models

data class MarketingAllergen (
    val allergen: String? = null
)
