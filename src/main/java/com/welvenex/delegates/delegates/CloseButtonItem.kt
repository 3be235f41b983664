/*
 * Describes a close button row; its name is the comparison id, so rows with the same name match.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class CloseButtonItem(
    val name: String,
    val setDarkerBg: Boolean = true,
    val textColor: Int? = null,
) : AdapterDelegateItem {
    override fun comparisonId() = name
}
