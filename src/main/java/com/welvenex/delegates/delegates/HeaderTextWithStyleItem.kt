/*
 * Holds the data for a header row in a delegate-driven list: a title resource id, text size,
 * colours, an optional style and paddings.
 */
package com.welvenex.delegates.delegates

import com.welvenex.delegates.R

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class HeaderTextWithStyleItem(
        val title: Int,
        val titleSize: Float,
        val textColor: Int = R.color.eh_black,
        val backGroundColor: Int = R.color.white,
        val style: Int? = null,
        val startPadding: Int = 0,
        val endPadding: Int = 0,
        val topPadding: Int = 0,
        val bottomPadding: Int = 0
) : AdapterDelegateItem {
    /**
     * The title resource id becomes the comparison id, so two items sharing a title id count as
     * the same item.
     */
    override fun comparisonId() = title.toString()
}
