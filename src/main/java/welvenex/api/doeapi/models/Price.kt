/*
 * An amount paired with its currency code; either may be null.
 */
package welvenex.api.doeapi.models

data class Price(
    val amount: Double? = null,
    val currencyCode: String? = null
)
