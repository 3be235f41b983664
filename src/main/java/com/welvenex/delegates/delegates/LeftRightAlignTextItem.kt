/*
 * Holds the data for one two-column row. Its comparison id joins both texts, so a left text of
 * Total and a right text of 5 give Total5.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class LeftRightAlignTextItem(
        val leftText: String,
        val leftTextSize: Float,
        val leftTextColor: Int,
        val rightText: String,
        val rightTextSize: Float,
        val rightTextColor: Int,
        val clickable:Boolean = false,
        val rightTextUnderLine: Boolean = false
) : AdapterDelegateItem {
    override fun comparisonId() = leftText + rightText
}
