/*
 * Item decoration adding horizontal gaps: startSpacing before the first item, middleSpacing before
 * each later one, endSpacing after the last.
 */
package welvenex.common.ui.decorators

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingItemDecoration(
    private val startSpacing: Int,
    private val middleSpacing: Int,
    private val endSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let {
            val adapterItemCount = state.itemCount
            if (adapterItemCount == 0) {
                return
            }
            // Can be NO_POSITION (-1) for removed views, which falls through to the middle-spacing
            // branch.
            val index = parent.getChildAdapterPosition(view)
            val lastItemIndex = adapterItemCount - 1
            when {
                // A single item gets both edge gaps, e.g. start 16 and end 16, and no middle gap.
                adapterItemCount == 1 -> {
                    outRect.left = startSpacing
                    outRect.right = endSpacing
                }
                index == 0 -> {
                    outRect.left = startSpacing
                }
                // With 3 items, index 2 gets middleSpacing left and endSpacing right.
                index == lastItemIndex -> {
                    outRect.left = middleSpacing
                    outRect.right = endSpacing
                }
                else -> {
                    outRect.left = middleSpacing
                }
            }
        }

    }
}
