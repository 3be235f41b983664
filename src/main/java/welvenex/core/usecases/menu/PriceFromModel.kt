/*
 * Pairs a starting price amount with its currency code.
 */
package welvenex.core.usecases.menu

data class PriceFromModel(
    val amount: Double,
    val currencyCode: String,
)
