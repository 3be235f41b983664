/*
 * Renders an icon-and-label row in a delegate-based RecyclerView list and reports taps on it. The
 * delegate matches OrderStatusIconAndTextItem entries, inflates the row binding and calls
 * ViewHolder.bind. bind stores the item, sets the label and icon, and wires a click listener only
 * when the item is clickable and a callback exists at bind time.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.databinding.ItemOrderStatusIconAndTextDelegateBinding

class OrderStatusIconAndTextDelegate :
    AbsAdapterItemDelegate<OrderStatusIconAndTextItem, OrderStatusIconAndTextDelegate.ViewHolder>(),
    HasActionCallback {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is OrderStatusIconAndTextItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemBinding: ItemOrderStatusIconAndTextDelegateBinding =
            ItemOrderStatusIconAndTextDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        item: OrderStatusIconAndTextItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemOrderStatusIconAndTextDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        /**
         * Holds the last bound item; the click listener reads this field when tapped, so it
         * reports the item currently shown.
         */
        private lateinit var mOrderStatusIconAndTextItem: OrderStatusIconAndTextItem

        fun bind(orderStatusIconAndTextItem: OrderStatusIconAndTextItem) {
            mOrderStatusIconAndTextItem = orderStatusIconAndTextItem
            // Clears any listener left from an earlier item, so a recycled row for a non-clickable
            // item ignores taps.
            rootView.root.setOnClickListener(null)
            if (mOrderStatusIconAndTextItem.clickable) {
                // The callback is captured at bind time: if it is null then, the row gets no
                // listener until it is bound again.
                actionCallback?.let { actionCallback ->
                    rootView.root.setOnClickListener {
                        actionCallback.onAction(
                            Action.ClickAction(mOrderStatusIconAndTextItem)
                        )
                    }
                }
            }
            with(rootView) {
                label.text = mOrderStatusIconAndTextItem.text
                icon.setImageDrawable(mOrderStatusIconAndTextItem.icon)
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: OrderStatusIconAndTextItem) : Action()
    }
}
