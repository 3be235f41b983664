/*
 * Pairs one exchangeable coupon with the available point count as a single list item.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.shop.FikaHouseExchangableCoupons

data class FikaCouponItem(
    val fikaHouseExchangableCoupons: FikaHouseExchangableCoupons,
    val availableFikaPoints: Int,
) : AdapterDelegateItem {
    /**
     * Identity comes from the coupon's template key alone.
     */
    override fun comparisonId(): String {
        return fikaHouseExchangableCoupons.couponTemplateKey
    }
}
