/*
 * Amount and currency code with the same fields as Price, but a separate type; both may be null.
 */
package welvenex.api.doeapi.models

data class PriceResponse(
    val amount: Double? = null,
    val currencyCode: String? = null
)
