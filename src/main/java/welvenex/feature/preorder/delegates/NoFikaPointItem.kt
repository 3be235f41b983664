/*
 * Marks the no-points row; the id is the constructor string, so default instances share one id.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class NoFikaPointItem(
    val noFikaPointItem: String = "NoFikaPointItem"
) : AdapterDelegateItem {
    override fun comparisonId(): String =  noFikaPointItem
}
