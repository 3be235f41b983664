/*
 * Holds an id, an optional background color and a list of adapter items; comparisonId returns the
 * id.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class CampaignViewPagerItems(
    val id: String = "",
    val backgroundColor: Int? = null,
    val items: List<AdapterDelegateItem>
) : AdapterDelegateItem {

    override fun comparisonId(): String = id
}
