/*
 * Groups coupons into one adapter row identified only by list size, so equal-length lists match.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class CouponsItem(
    var coupons: List<CouponItem>,
    var backgroundColor: Int?,
    val titleTextSize: Float?,
): AdapterDelegateItem {
    override fun comparisonId() =
        "CouponsItem${coupons.size}"
}
