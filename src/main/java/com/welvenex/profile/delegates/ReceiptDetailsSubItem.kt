/*
 * Sub-heading row item whose comparison id is just its description text.
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ReceiptDetailsSubItem(val description: String) : AdapterDelegateItem {

    override fun comparisonId(): String = description
}
