/*
 * Holds the data for a header row with literal title text, a required style resource, a text size,
 * colours and dp paddings.
 */
package com.welvenex.delegates.delegates

import com.welvenex.delegates.R

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class HeaderWithTextItem(
        val title: String,
        val titleSize: Float,
        val textColor: Int = R.color.eh_black,
        val backGroundColor: Int = R.color.white,
        val style: Int,
        val startPadding: Int = 0,
        val endPadding: Int = 0,
        val topPadding: Int = 0,
        val bottomPadding: Int = 0
) : AdapterDelegateItem {
    /**
     * The title string itself is the comparison id, so items with equal titles count as the same
     * item.
     */
    override fun comparisonId() = title
}
