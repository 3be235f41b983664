/*
 * Shows the no-shop row for each NoShopItem and reports taps on its change-shop view as a
 * ClickAction. Each holder is inflated from its view binding once. Each bind runs the base bind,
 * then wires the listener to whichever actionCallback is set at that moment.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.databinding.ItemNoShopDelegateBinding

class NoShopDelegate : AbsAdapterItemDelegate<NoShopItem, NoShopDelegate.ViewHolder>(),
    HasActionCallback {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int,
    ) = item is NoShopItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            ItemNoShopDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: NoShopItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: ItemNoShopDelegateBinding,
    ) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: NoShopItem) {
            // Only the changeShop view is made clickable here; if the callback is null at bind
            // time, the row gets no listener.
            actionCallback?.let { captureActionCallback ->
                rootView.changeShop.setOnClickListener {
                    captureActionCallback.onAction(Action.ClickAction)
                }
            }
        }
    }

    /**
     * ClickAction carries no data, since the row has no per-item state to report.
     */
    sealed class Action : AdapterDelegateAction {
        object ClickAction : Action()
    }
}
