/*
 * Pairs an optional menu name with optional top-level market menu entries.
 */
package welvenex.api.doeapi.models

data class GetMarketMenuResponse (
        /** Menu name */
        val name: String? = null,
        val menu: List<MarketMenuLevel1Response>? = null
)
