/*
 * Wraps a nullable list of coupon rows; the argument has no default value.
 */
package welvenex.api.doeapi.models

data class FikaHouseExchagableCouponList(

    val fikaHouseExchangableCouponReadRowsResponse: List<FikaHouseExchangableCouponReadRowsResponse>?
)
