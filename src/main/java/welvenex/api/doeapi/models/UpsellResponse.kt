/*
 * Holds one upsell article's details, price and stock flags, with a nested list of quantity
 * alternatives.
 */
package welvenex.api.doeapi.models

/**
 * Every field is nullable and defaults to null, so an instance can be built from any subset of
 * values.
 */
data class UpsellResponse(
    val articleNumber: String? = null,
    val articleName: String? = null,
    val quantity: Double? = null,
    val selected: Boolean? = null,
    val articleUrl: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val iconSelected: String? = null,
    val img: String? = null,
    val shortDescription: String? = null,
    val navName: String? = null,
    val quantityAlternatives: List<QuantityAlternativeResponse>? = null,
    val price: Double? = null,
    val currency: String? = null,
    val isAffectingPrice: Boolean? = null,
    val outOfStock: Boolean? = null
)
