/*
 * Renders shimmer placeholders for ShimmerEffectItem entries. The delegate matches that item type
 * and inflates the layout id supplied at construction. On every bind, it finds the
 * ShimmerFrameLayout with id shimmerLayout and starts it shimmering, so the caller chooses the
 * look through the layout.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R

internal class ShimmerEffectDelegate(private val shimmerLayout: Int) :
    AbsAdapterItemDelegate<ShimmerEffectItem,
            ShimmerEffectDelegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem?>,
        position: Int
    ): Boolean {
        // Only the item's type is checked, so every ShimmerEffectItem goes to this delegate
        // regardless of position.
        return item is ShimmerEffectItem
    }


    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflated without attaching; RecyclerView attaches the view when it places the holder.
        val binding = LayoutInflater.from(parent.context)
            .inflate(shimmerLayout, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ShimmerEffectItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind()
    }

    class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind() {
            // Looked up on each bind rather than cached; a layout lacking this id makes the lookup
            // null, and showShimmer then throws.
            val shimmerLayout = rootView.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)
            shimmerLayout.showShimmer(true)
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: ShimmerEffectItem) : Action()
    }
}
