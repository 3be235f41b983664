/*
 * Header text for a product bundle; the title is its comparison id, so equal titles mean the same
 * row.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class ProductBundleTopSection(
    val title: String,
    val price: String,
    val description: String,
) : AdapterDelegateItem {
    override fun comparisonId(): String = title
}
