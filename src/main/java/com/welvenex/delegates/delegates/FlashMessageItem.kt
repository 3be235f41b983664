/*
 * An open list item holding one message string, which also serves as its identity.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class FlashMessageItem(
    val message: String
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return message
    }
}
