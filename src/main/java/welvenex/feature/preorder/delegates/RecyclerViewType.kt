/*
 * Enumerates three recycler view layout kinds: SINGLE, SINGLE_SEARCH and GRID.
 */
package welvenex.feature.preorder.delegates

enum class RecyclerViewType {
    SINGLE, SINGLE_SEARCH, GRID,
}
