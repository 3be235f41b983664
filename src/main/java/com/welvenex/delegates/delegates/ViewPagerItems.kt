/*
 * Carries the page list for one pager row, an optional background colour and the id used in diffs.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class ViewPagerItems(
    val id: String = "",
    val backgroundColor: Int? = null,
    val items: List<AdapterDelegateItem>
) : AdapterDelegateItem {
    override fun comparisonId() = id
}
