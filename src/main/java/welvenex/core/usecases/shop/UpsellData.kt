/*
 * Holds an upsell's quantity, price, currency and ready-made display text.
 */
package welvenex.core.usecases.shop

data class UpsellData(
    val quantity: Double,
    val price: Double,
    val currency: String,
    val displayString: String
)
