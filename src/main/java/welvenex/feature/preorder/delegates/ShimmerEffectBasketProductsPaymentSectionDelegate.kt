/*
 * Shows a loading placeholder row in a delegate-based list. isForViewType claims only
 * ShimmerEffectBasketProductsPaymentSectionItem, and onCreateViewHolder inflates whatever layout
 * resource was passed to the constructor. On each bind, the holder finds the ShimmerFrameLayout
 * with id shimmerLayout and starts its animation. The item holds no data, so every position binds
 * the same way.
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

internal class ShimmerEffectBasketProductsPaymentSectionDelegate(private val shimmerLayout: Int) :
    AbsAdapterItemDelegate<ShimmerEffectBasketProductsPaymentSectionItem,
            ShimmerEffectBasketProductsPaymentSectionDelegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem?>,
        position: Int
    ): Boolean {
        // Matching is by type alone; the list and position are ignored.
        return item is ShimmerEffectBasketProductsPaymentSectionItem
    }


    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
        val binding = LayoutInflater.from(parent.context)
            .inflate(shimmerLayout, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ShimmerEffectBasketProductsPaymentSectionItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind()
    }

    class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind() {
            // The supplied layout must contain a ShimmerFrameLayout with this id, otherwise the
            // lookup yields null and the call below throws.
            val shimmerLayout = rootView.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)
            shimmerLayout.showShimmer(true)
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: ShimmerEffectBasketProductsPaymentSectionItem) : Action()
    }
}
