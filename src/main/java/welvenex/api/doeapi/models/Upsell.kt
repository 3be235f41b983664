/*
 * Holds an upsell article's identifiers, display texts and images, selection, quantity with
 * alternatives, and price with currency.
 */
package welvenex.api.doeapi.models

/**
 * Every property defaults to null, so any subset of fields may be set.
 */
data class Upsell(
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
    val quantityAlternatives: List<QuantityAlternative>? = null,
    val price: Double? = null,
    val currency: String? = null,
    val isAffectingPrice: Boolean? = null,
)
