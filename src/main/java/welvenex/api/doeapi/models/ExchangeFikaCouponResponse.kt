/*
 * Gives a coupon exchange's key and punches used; both arguments have no default, so both must be
 * passed, though either may be null.
 */
package welvenex.api.doeapi.models

data class ExchangeFikaCouponResponse(
    val couponKey: String?,
    val punchesUsed: Int?
)
