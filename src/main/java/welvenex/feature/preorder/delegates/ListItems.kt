/*
 * Groups child adapter items, with an optional background color, into one adapter item that is
 * compared by its id.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class ListItems(
    val id: String = "",
    val backgroundColor: Int? = null,
    val items: List<AdapterDelegateItem>
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return id
    }
}
