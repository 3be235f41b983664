/*
 * Holds a text selection row: its id, a title and the body text.
 */
package welvenex.feature.preorder.product.delegates

data class DetailsTextSelectionRow(
    val id: String,
    val title: String,
    val body: String)
