/*
 * Represents a selectable category label in a list, compared by its name alone.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class CategoryNameItem(
    val categoryName: String,
    val isSelectedCategory: Boolean
) : AdapterDelegateItem {

    override fun comparisonId(): String = categoryName

}
