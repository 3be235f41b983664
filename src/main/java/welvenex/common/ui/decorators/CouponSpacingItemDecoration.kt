package welvenex.common.ui.decorators

/**
 * Start, middle and end spacing of a horizontal coupon list: the same rule as [HorizontalSpacingItemDecoration].
 */
typealias CouponSpacingItemDecoration = HorizontalSpacingItemDecoration
