/*
 * Names the product screen where out-of-stock items were counted.
 */
package welvenex.core.analytics

enum class OutageType {
    PRODUCT_LIST,
    PRODUCT_DETAIL,
    PRODUCT_UPSELL,
    PRODUCT_FAVORITE
}
