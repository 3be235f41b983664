/*
 * Wraps a CouponItem for the coupon delegate, using its couponKey as comparison id.
 */
package com.welvenex.delegates.delegates

import com.welvenex.delegates.items.CouponItem
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class InfoCouponMessageItem(
  val couponItem: CouponItem,
) : AdapterDelegateItem {

  override fun comparisonId() = couponItem.couponKey
}
