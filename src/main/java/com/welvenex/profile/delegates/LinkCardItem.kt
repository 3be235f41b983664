/*
 * Data for one link-card row in an adapter list.
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class LinkCardItem(
    val title: String,
    val titleColor: Int,
    val imageUrl: String? = null,
    val backgroundColor: Int,
    val cardBackgroundColor: Int,
    val clickUrl: String,
) : AdapterDelegateItem {
    /**
     * Identity is title and clickUrl joined with no separator, so "Help" and "/help" give
     * "Help/help". Colours and image are not part of it.
     */
    override fun comparisonId(): String {
        return "$title$clickUrl"
    }
}
