/*
 * Holds the image resource and texts that an EmptyStateView shows.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class EmptyStateViewItem(
    val imgResource: Int,
    val title: String,
    val text: String,
    val buttonText: String
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        // Plain concatenation: "No", "items", "Retry" with 7 gives "NoitemsRetry7".
        return title + text + buttonText + imgResource
    }
}
