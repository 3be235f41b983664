/*
 * Campaign card data as a data class whose comparisonId is the generated toString, which lists
 * every constructor property, so changing any field, such as url or openInApp, gives the item a
 * new identity.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class CampaignTallAdapterItem(
    val template: String,
    val title: String?,
    val titleColor: Int,
    val text: String?,
    val textColor: Int,
    val image: String?,
    val linkText: String?,
    val linkTextColor: Int?,
    val url: String?,
    val openInApp: Boolean?
) : AdapterDelegateItem {

    override fun isContentTheSame(item: AdapterDelegateItem): Boolean {
        return super.isContentTheSame(item)
    }

    override fun isItemTheSame(item: AdapterDelegateItem): Boolean {
        return super.isItemTheSame(item)
    }

    override fun comparisonId(): String {
        return toString()
    }
}
