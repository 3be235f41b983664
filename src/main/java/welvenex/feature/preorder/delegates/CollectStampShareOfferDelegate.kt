/*
 * Renders NoStampCardPointItem entries as a share-offer card with two tappable containers that
 * report through actionCallback. The adapter calls isForViewType, then onCreateViewHolder, then
 * onBindViewHolder, and binding wires the click listeners.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.databinding.CollectStampCardShareOfferDelegateBinding

class CollectStampShareOfferDelegate : AbsAdapterItemDelegate<NoStampCardPointItem, CollectStampShareOfferDelegate.ViewHolder>(), HasActionCallback {
    /**
     * Set this before rows are bound, because rows already bound keep whatever listeners they
     * received.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    /**
     * Each action carries the bound item, so the receiver knows which row was tapped.
     */
    sealed class Action : AdapterDelegateAction {
        data class MoreInfoClick(val noStampCardPointItem: NoStampCardPointItem) : Action()
        data class CouponShopClick(val noStampCardPointItem: NoStampCardPointItem) : Action()
    }

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is NoStampCardPointItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The view is not attached to parent here, because RecyclerView attaches holder views
        // itself.
        val binding = CollectStampCardShareOfferDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: NoStampCardPointItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bindOrder(item)
    }

    /**
     * Inner, so bindOrder can read the enclosing delegate's actionCallback.
     */
    inner class ViewHolder(val rootView: CollectStampCardShareOfferDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bindOrder(item: NoStampCardPointItem) {
            // If the callback is null, no listeners are set, and taps do nothing until the row is
            // bound again.
            actionCallback?.let { callback ->

                rootView.containerMoreInfo.setOnClickListener {
                    callback.onAction(Action.MoreInfoClick(item))
                }

                rootView.containerCouponShop.setOnClickListener {
                    callback.onAction(Action.CouponShopClick(item))
                }

            }
        }
    }
}
