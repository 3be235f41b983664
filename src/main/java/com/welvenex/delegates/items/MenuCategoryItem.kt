/*
 * Menu category row identified by id; data-class equality compares all four fields.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class MenuCategoryItem(
    val id: String,
    val text: String,
    val textColor: Int,
    val image: String
) : AdapterDelegateItem {
    override fun comparisonId() = id
}
