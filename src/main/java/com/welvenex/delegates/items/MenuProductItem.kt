/*
 * Holds a menu product's image, title and price for a list, identified by its id.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class MenuProductItem(val imageUrl: String, val title: String, val id: String, val price: String): AdapterDelegateItem {
    override fun comparisonId(): String = id
}
