/*
 * Search row model whose comparison id is only isVisible as text, such as "true", so searchHint
 * plays no part in it.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class SearchSectionItem(
    val isVisible: Boolean,
    val searchHint: String
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return isVisible.toString()
    }
}
