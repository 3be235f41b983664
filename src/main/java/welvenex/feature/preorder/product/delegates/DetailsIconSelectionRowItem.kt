/*
 * Holds one icon selection row: its level number, its title and its icon alternatives.
 */
package welvenex.feature.preorder.product.delegates

data class DetailsIconSelectionRowItem(
    val levelNumber: Int,
    val title: String,
    val alternatives: List<RowModelIconItem>)
