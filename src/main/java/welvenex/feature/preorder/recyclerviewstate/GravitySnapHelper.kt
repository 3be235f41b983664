/*
 * Overrides LinearSnapHelper's two hooks for horizontal lists with start or end gravity.
 * findSnapView picks the child whose decorated edge lies nearest the padded edge.
 * calculateDistanceToFinalSnap then returns the horizontal scroll that lines that edge up.
 * Vertical layout managers and other gravities use the centre behaviour of the parent class.
 */
package welvenex.feature.preorder.recyclerviewstate

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the item nearest the start (Gravity.START) or the end (Gravity.END) edge of a horizontal
 * list to that edge; any other gravity snaps to the centre like LinearSnapHelper.
 */
class GravitySnapHelper(private val gravity: Int) : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        if (!isEdgeGravity() || !layoutManager.canScrollHorizontally()) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        }
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        // With START, an item starting at 40 under a 16 start padding gives 24, so the list
        // scrolls forward 24. END subtracts the padded end from the item's end in the same way.
        val distance = if (gravity == Gravity.START) {
            helper.getDecoratedStart(targetView) - helper.startAfterPadding
        } else {
            helper.getDecoratedEnd(targetView) - helper.endAfterPadding
        }
        return intArrayOf(distance, 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (!isEdgeGravity() || layoutManager !is LinearLayoutManager || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager)
        }
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        val edge = if (gravity == Gravity.START) helper.startAfterPadding else helper.endAfterPadding
        // Only children that are laid out are compared. With no children the result is null and no
        // snap happens. On a tie, minByOrNull keeps the first child.
        return (0 until layoutManager.childCount)
            .mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { child ->
                val childEdge = if (gravity == Gravity.START) helper.getDecoratedStart(child) else helper.getDecoratedEnd(child)
                Math.abs(childEdge - edge)
            }
    }

    private fun isEdgeGravity() = gravity == Gravity.START || gravity == Gravity.END
}
