/*
 * Renders an OrderStatusAddAsOneClickItem row in an adapter-delegate list and reports taps through
 * the delegate's action callback. The adapter asks isForViewType to route items here,
 * onCreateViewHolder inflates the card layout, and onBindViewHolder runs the base bind before the
 * holder wires its listeners. Both the card and its button emit the same ClickAction carrying the
 * bound item.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.databinding.ItemOrderStatusAddAsOneClickDelegateBinding

class OrderStatusAddAsOneClickDelegate : AbsAdapterItemDelegate<OrderStatusAddAsOneClickItem, OrderStatusAddAsOneClickDelegate.ViewHolder>(), HasActionCallback {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is OrderStatusAddAsOneClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemOrderStatusAddAsOneClickDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(item: OrderStatusAddAsOneClickItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemOrderStatusAddAsOneClickDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: OrderStatusAddAsOneClickItem) {
            // Listeners are cleared first because holders are recycled; without this a
            // non-clickable item could keep the previous item's listener.
            rootView.cardView.setOnClickListener(null)
            rootView.button.setOnClickListener(null)
            if (item.clickable) {
                // If no callback is set by bind time, the row stays inert even when clickable is
                // true.
                actionCallback?.let { callback ->
                    rootView.cardView.setOnClickListener {
                        callback.onAction(Action.ClickAction(item))
                    }
                    rootView.button.setOnClickListener {
                        callback.onAction(Action.ClickAction(item))
                    }
                }
            }
        }
    }

    /**
     * Actions this delegate emits; ClickAction is the only one.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: OrderStatusAddAsOneClickItem) : Action()
    }
}
