/*
 * Holds one upsell article attached to a parent article, in the shape the shop use cases work with
 * after conversion from the API types.
 */
package welvenex.core.usecases.shop.models

/**
 * Only quantity is mutable, and the converters derive the exported selection flag from it.
 */
data class UpsellModel (
    val articleName: String? = null,
    val articleNumber: ArticleNumber? = null,
    val upsellItemRef: UpsellItemRef,
    val articleUrl: String? = null,
    val currency: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val iconSelected: String? = null,
    val img: String? = null,
    val isAffectingPrice: Boolean,
    val navName: String? = null,
    val price: Double,
    var quantity: Double,
    val quantityAlternatives: List<QuantityAlternativeModel>,
    val selected: Boolean,
    val shortDescription: String? = null,
    val outOfStock: Boolean,
)
