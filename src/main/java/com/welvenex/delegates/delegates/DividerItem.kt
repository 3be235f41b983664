/*
 * Holds a divider's colour and side insets; only the colour forms its comparison id.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class DividerItem(
    var color: Int,
    var paddingStart: Int = 0,
    var paddingEnd: Int = 0,
) : AdapterDelegateItem {
    override fun comparisonId(): String = color.toString()
}
