/*
 * Pairs a quantity with optional text to display for it.
 */
package welvenex.core.usecases.shop.models

data class QuantityAlternativeModel(
    val displayText: String? = null,
    val quantity: Double
) {
}
