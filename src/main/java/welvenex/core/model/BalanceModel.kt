/*
 * Holds an amount with its currency and country code; if not given, these default to zero and
 * empty strings.
 */
package welvenex.core.model

data class BalanceModel(
    val amount: Double = 0.0,
    val currency: String = "",
    val countryCode: String = ""
)
