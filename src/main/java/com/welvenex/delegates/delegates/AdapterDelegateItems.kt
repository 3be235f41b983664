/*
 * Wraps a CategoryNameItem list as one item whose comparison id is the list's size as text.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class AdapterDelegateItems (val adapterDelegateItems: List<CategoryNameItem>) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return adapterDelegateItems.count().toString()
    }

}
