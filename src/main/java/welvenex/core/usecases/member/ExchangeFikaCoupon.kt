/*
 * Pairs a coupon key with the number of punches it used.
 */
package welvenex.core.usecases.member

data class ExchangeFikaCoupon(val couponKey: String, val punchesUsed: Int)
