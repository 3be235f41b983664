/*
 * Holds the display values for one past-order row plus an optional source model, and derives its
 * diff id from title and description.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.menu.PreviousPurchaseModel

data class LatestOrderItem(
    val imageUrl: String,
    val title: String,
    val description: String?,
    val price: String,
    val model: PreviousPurchaseModel?
) : AdapterDelegateItem {
    /**
     * A null description is concatenated as the text null, so title Latte with no description
     * gives Lattenull; items with equal title and description share an id.
     */
    override fun comparisonId() = title + description
}
