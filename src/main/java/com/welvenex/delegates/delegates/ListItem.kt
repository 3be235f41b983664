/*
 * Holds the data for one row with an icon, label, description and switch, read by
 * ListItemDelegate. Text sizes of 0 or less leave the view's size unchanged.
 */
package com.welvenex.delegates.delegates

import android.graphics.drawable.Drawable
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ListItem(
        val icon: Drawable? = null,
        val label: String,
        val description: String? = null,
        val showSwitch: Boolean = false,
        val switchOn: Boolean = false,
        val alpha: Float = 1F,
        val isClickable: Boolean = true,
        val isTextSelectable: Boolean = false,
        val labelTextSize: Int = 0,
        val descriptionTextSize: Int = 0
) : AdapterDelegateItem {
    override fun comparisonId() = label + description
}
