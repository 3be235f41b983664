/*
 * Punch-card event row whose title serves as both its text and its comparison id.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class PunchReceivedEventItem(val title: String) : AdapterDelegateItem {
    override fun comparisonId(): String = title
}
