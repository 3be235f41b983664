/*
 * Wraps the shortcuts for one list row; its comparison id is the wrapped value's toString, so it
 * changes whenever that text changes.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class ShortcutItemsItem(val startPageShortCuts: StartPageShortCuts) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return startPageShortCuts.toString()
    }
}
