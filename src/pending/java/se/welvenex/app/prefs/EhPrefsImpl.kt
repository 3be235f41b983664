package se.welvenex.app.prefs

/**
 * This is the upper bound on how many search products are kept.
 */
private const val MAX_SEARCH_PRODUCT = 3
