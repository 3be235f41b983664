/*
 * Holds the title, size, colours, style, padding, top margin and click flag for one titled row in
 * a list built from adapter delegates.
 */
package com.welvenex.delegates.delegates

import com.welvenex.delegates.R

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class TextHeaderItem(
    val title: String,
    val titleSize: Float,
    val textColor: Int = R.color.eh_black,
    val backGroundColor: Int = R.color.white,
    val style: Int? = null,
    val isClickable: Boolean = false,
    val horizontalPadding: Int = 0,
    val verticalPadding: Int = 0,
    val marginTop: Int? = null,
) : AdapterDelegateItem {
    /**
     * Identity rests on the title alone, so two items with equal titles compare as the same item.
     */
    override fun comparisonId(): String {
        return title
    }
}
