/*
 * Holds a header row's title and optional colour, using the title as its comparison id.
 */
package com.welvenex.map.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ShopDetailsHeaderItem(
    val title: String,
    val backgroundColor: Int? = null
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return title
    }
}
