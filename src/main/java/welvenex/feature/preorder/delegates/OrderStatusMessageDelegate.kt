/*
 * Renders a plain text message row. The adapter calls isForViewType to claim
 * OrderStatusMessageItem rows, onCreateViewHolder to inflate the message layout, and
 * onBindViewHolder to pass the item to the holder, which copies the message into its text view.
 * The row has no listeners or other state, so a single bind fully refreshes a recycled holder.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.feature.preorder.databinding.ItemOrderStatusMessageBinding

class OrderStatusMessageDelegate :
    AbsAdapterItemDelegate<OrderStatusMessageItem, OrderStatusMessageDelegate.ViewHolder>() {
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is OrderStatusMessageItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because the RecyclerView attaches the returned holder's view
        // itself.
        val binding =
            ItemOrderStatusMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: OrderStatusMessageItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemOrderStatusMessageBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        fun bind(orderStatusMessageItem: OrderStatusMessageItem) {
            rootView.message.text = orderStatusMessageItem.message
        }
    }
}
