/*
 * Holds the image, text and text colour resources for one empty-state entry, matched in diffs by
 * id.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class ViewPagerEmptyItem(
    val id: String = "",
    val backgroundRes: Int,
    val text: String,
    val textColorRes: Int
) : AdapterDelegateItem {
    override fun comparisonId() = id
}
