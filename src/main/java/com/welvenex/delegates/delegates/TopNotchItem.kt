/*
 * List item whose identity is its name, defaulting to a fixed label.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class TopNotchItem(val name: String = "TopNotchItem") : AdapterDelegateItem {

    override fun comparisonId(): String = name
}
