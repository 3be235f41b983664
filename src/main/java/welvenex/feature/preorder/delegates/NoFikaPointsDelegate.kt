/*
 * Shows the no-points row for each NoFikaPointItem and turns taps on it into a coupon-shop action.
 * The view binding is inflated once per holder. Each bind runs the base bind first, then attaches
 * click listeners that report through the delegate's actionCallback, so the callback must be set
 * before rows are bound.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.databinding.NewCouponShopNoPointsDelegateBinding

class NoFikaPointsDelegate :
    AbsAdapterItemDelegate<NoFikaPointItem, NoFikaPointsDelegate.ViewHolder>(), HasActionCallback {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ) = item is NoFikaPointItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            NewCouponShopNoPointsDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: NoFikaPointItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bindOrder()
    }

    inner class ViewHolder(
        val rootView: NewCouponShopNoPointsDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {
        fun bindOrder() {
            // The callback is read once at bind time and captured. If it is null then, no listener
            // is attached, and a callback set later only takes effect after the row is bound
            // again.
            actionCallback?.let { captureActionCallback ->
                rootView.clRootView.setOnClickListener {
                    captureActionCallback.onAction(Action.GoToCouponShopClick)
                }

                // The root layout and the info container send the same action, so a tap on either
                // reaches the host in the same way.
                rootView.containerCouponShopInfo.setOnClickListener {
                    captureActionCallback.onAction(Action.GoToCouponShopClick)
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        object GoToCouponShopClick : Action()
        object MoreInfoClick : Action()
    }
}
