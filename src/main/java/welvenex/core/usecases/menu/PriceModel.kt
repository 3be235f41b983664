/*
 * Pairs a price amount, a plain Double, with its currency code.
 */
package welvenex.core.usecases.menu

data class PriceModel(
    val amount: Double,
    val currencyCode: String,
)
