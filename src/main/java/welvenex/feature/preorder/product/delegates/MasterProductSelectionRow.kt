/*
 * Wraps the alternative choices; its comparison id is the text form of that list.
 */
package welvenex.feature.preorder.product.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class MasterProductSelectionRow(
    val alternatives: List<ArticleModelIconItem>
) : AdapterDelegateItem {
    override fun comparisonId(): String = "${alternatives}"
}
