/*
 * Shows loading placeholder rows for ShimmerEffectBasketProductsItem entries in an
 * adapter-delegate list. The layout resource comes from the constructor, so one delegate class can
 * render different placeholder layouts. Each bind restarts the shimmer animation. Whatever layout
 * is supplied must contain a ShimmerFrameLayout with the id shimmerLayout.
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

class ShimmerEffectBasketProductsDelegate constructor(
    private val shimmerLayout: Int
) :
    AbsAdapterItemDelegate<ShimmerEffectBasketProductsItem, ShimmerEffectBasketProductsDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is ShimmerEffectBasketProductsItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(shimmerLayout, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(
        item: ShimmerEffectBasketProductsItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind()
    }

    class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind() {
            // The view lookup repeats on every bind. showShimmer(true) also starts the animation,
            // so a recycled row begins shimmering again. If the layout lacks this id, findViewById
            // returns null and the call throws.
            rootView.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).showShimmer(true)
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: ShimmerEffectBasketProductsItem) : Action()
    }
}
