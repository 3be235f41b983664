/*
 * Bottom-sheet button data; the name doubles as comparison id, so equal names match.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class BottomSheetButtonItem(
    val name: String,
    val isPositiveButton: Boolean
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return name
    }
}
