/*
 * Tells a click that opens a product apart from one that adds it to the basket.
 */
package com.welvenex.delegates.delegates

enum class ProductViewOptionClick {
    PRODUCT_VIEW, PRODUCT_ADD_TO_BASKET
}
