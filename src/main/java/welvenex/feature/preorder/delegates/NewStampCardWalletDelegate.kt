/*
 * Shows a StampCardPointWalletItem as a wallet card whose title holds the collected stamp count
 * and reports button taps as a CouponShopClick action. The delegate accepts only
 * StampCardPointWalletItem, inflates a fresh binding per holder, and each bind formats the title
 * and wires the button through bindOrder.
 */
package welvenex.feature.preorder.delegates

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.NewStampCardWalletDelegateBinding

class NewStampCardWalletDelegate :
    AbsAdapterItemDelegate<StampCardPointWalletItem, NewStampCardWalletDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is StampCardPointWalletItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        return ViewHolder(
            NewStampCardWalletDelegateBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(item: StampCardPointWalletItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // Runs the base delegate's bind handling before this delegate fills the views.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bindOrder(item)
    }


    inner class ViewHolder(val rootView: NewStampCardWalletDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        @SuppressLint("SetTextI18n")
        fun bindOrder(item: StampCardPointWalletItem) {
            // The points are converted with toInt and passed as the format argument of the title
            // string resource.
            rootView.tvCollectedStamps.text = rootView.root.context.getString(R.string.couponshop_card_wallet_title, item.points.toInt())
            // Read at each bind, so a callback set after the holder exists still applies; when
            // null, the button gets no listener.
            actionCallback?.let { callback ->
                rootView.btnCouponShop.setOnClickListener {
                    // Captures the item from this bind, so the action carries the wallet item
                    // currently shown.
                    callback.onAction(Action.CouponShopClick(item))
                }
            }
        }
    }

    /**
     * Sealed, so a callback can match every action of this delegate exhaustively.
     */
    sealed class Action : AdapterDelegateAction {
        data class CouponShopClick(val stampCardPointWalletItem: StampCardPointWalletItem) : Action()
    }
}
