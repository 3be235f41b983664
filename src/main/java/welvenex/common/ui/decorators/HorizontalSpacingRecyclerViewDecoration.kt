package welvenex.common.ui.decorators

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list spacing: [edgeSpacing] before the first and after the last item, [spacing] between items.
 */
class HorizontalSpacingRecyclerViewDecoration(
    private val edgeSpacing: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A removed view's position is -1, so it gets [spacing].
        val index = parent.getChildAdapterPosition(view)
        outRect.left = if (index == 0) edgeSpacing else spacing
        // Inner items get no right offset; the next item's left [spacing] forms the gap.
        outRect.right = if (index == state.itemCount - 1) edgeSpacing else 0
    }
}
