package welvenex.feature.preorder

/**
 * Item width and text sizes shared across the pre-order menu.
 */
const val MENU_PRODUCT_ITEM_WIDTH = 153
const val MENU_PRODUCT_ITEM_TITLE_TEXT_SIZE = 17
const val MENU_PRODUCT_ITEM_CONFIG_TEXT_SIZE = 15
private const val SHIMMER_EFFECT = "SHIMMER_EFFECT"
