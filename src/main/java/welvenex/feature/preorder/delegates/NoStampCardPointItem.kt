/*
 * Marks the no-stamp-card row; default instances are equal and share one comparison id.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class NoStampCardPointItem(
    val id: String = "No Stamp card"
) : AdapterDelegateItem {
    override fun comparisonId(): String = id
}
