package welvenex.feature.preorder.delegates

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.ui.utils.getDpToPx

/**
 * Even gaps between the cells of a grid with spanCount columns, and around its outer edge.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int = getDpToPx(8)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION comes for a view whose item is being removed; it gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // With spanCount 3 and spacing 24, the left/right offsets are 24/8, 16/16 and 8/24, so
        // every cell gives up 32.
        val column = position % spanCount
        // Each column takes its share of the gaps, so all cells keep the same width.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        // Only the first row gets a top gap; each row's bottom gap then separates it from the
        // next.
        if (position < spanCount) outRect.top = spacing
        outRect.bottom = spacing
    }
}
