/*
 * Holds one level's alternatives; the row's header click changes isCollapsed in place.
 */
package welvenex.feature.preorder.product.delegates

data class ProductConfigurationSelectionRowItem(
    val levelNumber: Int,
    val title: String,
    val alternatives: List<RowModelIconItem>,
    var isCollapsed: Boolean,
)
