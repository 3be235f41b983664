/*
 * Holds the same settings as the plain title item plus a background drawable resource, which
 * TextHeaderWithBackgroundDelegate draws and tints with backGroundColor. Identity rests on the
 * title alone.
 */
package com.welvenex.delegates.delegates

import com.welvenex.delegates.R

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class TextHeaderWithBackGroundItem(
    val title: String,
    val titleSize: Float,
    val textColor: Int = R.color.eh_black,
    val backGroundColor: Int = R.color.white,
    val backGround: Int = R.drawable.bg_bottom_sheet,
    val style: Int? = null,
    val isClickable: Boolean = false,
    val horizontalPadding: Int = 0,
    val verticalPadding: Int = 0,
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return title
    }
}
