package welvenex.feature.preorder.couponshop

/**
 * Column count for the shop grid; two products per row.
 */
private const val NO_OF_COLUMN: Int = 2
