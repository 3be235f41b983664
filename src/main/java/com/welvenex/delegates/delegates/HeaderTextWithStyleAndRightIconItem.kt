/*
 * Holds the data for a header row: title, size, colors, optional style, dp paddings and a right
 * icon. Omitted colors fall back to eh_black text on a white background.
 */
package com.welvenex.delegates.delegates

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.welvenex.delegates.R
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class HeaderTextWithStyleAndRightIconItem(
    @StringRes val title: Int,
    val titleSize: Float,
    @ColorRes val textColor: Int = R.color.eh_black,
    @ColorRes val backGroundColor: Int = R.color.white,
    @StyleRes val style: Int? = null,
    val startPadding: Int = 0,
    val endPadding: Int = 0,
    val topPadding: Int = 0,
    val bottomPadding: Int = 0,
    @DrawableRes val rightIcon: Int,
    val productViewOptionClick: ProductViewOptionClick
) : AdapterDelegateItem {

    /**
     * The identity comes from the title resource alone, so two items with the same title, say id
     * 42, both yield "42" and compare as the same item.
     */
    override fun comparisonId(): String {
        return title.toString()
    }
}
