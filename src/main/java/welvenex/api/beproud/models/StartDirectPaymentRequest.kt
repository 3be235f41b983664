/*
 * Holds the order, shop, amount and currency details used to start a direct payment; each field
 * defaults to null.
 */
package welvenex.api.beproud.models

data class StartDirectPaymentRequest(
    val marketCountryCode: String? = null,
    val coffeeShopId: Int? = null,
    val amount: Double? = null,
    val currencyCode: String? = null,
    val orderNumber: String? = null,
    val orderType: String? = null,
    val directPaymentMethodKey: String? = null
)
