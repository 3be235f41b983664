/*
 * Adapter list item for the gift option card; its comparison id is its one string field.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class ViewGiftOptionCardItem(
    var viewGiftOption: String = "viewGiftOption"
) : AdapterDelegateItem {
    override fun comparisonId() = viewGiftOption
}
