/*
 * Converts a coupon exchange response into ExchangeFikaCoupon, using an empty key and zero punches
 * when the response leaves them null.
 */
@file:JvmName("PurchaseFikaCouponUseCaseKt")

package welvenex.core.usecases.member

import welvenex.api.doeapi.models.ExchangeFikaCouponResponse

fun ExchangeFikaCouponResponse.toModel() = ExchangeFikaCoupon(
    couponKey = couponKey.orEmpty(),
    punchesUsed = punchesUsed ?: 0
)
