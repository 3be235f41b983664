/*
 * A link entry whose comparison id joins its visible text with the link.
 */
package com.welvenex.map.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class WebViewLinkItem(
    val hyperLinkText: String,
    val link: String
) : AdapterDelegateItem {
    override fun comparisonId() = hyperLinkText + link
}
