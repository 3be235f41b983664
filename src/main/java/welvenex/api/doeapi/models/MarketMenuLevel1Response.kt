/*
 * Holds a name, image, text colour and nested master products, each nullable with a null default.
 */
package welvenex.api.doeapi.models

data class MarketMenuLevel1Response (
    val name: String? = null,
    val image: String? = null,
    val masterProducts: List<MarketMenuMasterProductResponse>? = null,
    val textColour: String? = null
)
