/*
 * Shows an order row whose label is a string resource formatted with the item's text, plus a
 * subtitle, and reports taps through an optional action callback. The adapter calls isForViewType
 * to find the rows this delegate owns, onCreateViewHolder to inflate the row layout, and
 * onBindViewHolder to fill it through the inner ViewHolder. ViewHolder is an inner class, so it
 * reads the delegate's actionCallback each time it binds, and the callback must be set before rows
 * are bound for taps to be reported.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemOrderStatusIconAndTextSubTextDelegateBinding

import androidx.recyclerview.widget.RecyclerView

class OrderStatusIconTextAndSubtitleDelegate :
    AbsAdapterItemDelegate<OrderStatusIconTextAndSubtitleItem, OrderStatusIconTextAndSubtitleDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * Null means rows are bound without click listeners; a callback set later only takes effect on
     * rows bound after that.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is OrderStatusIconTextAndSubtitleItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because the RecyclerView attaches the holder's view itself.
        val binding =
            ItemOrderStatusIconAndTextSubTextDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: OrderStatusIconTextAndSubtitleItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemOrderStatusIconAndTextSubTextDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {


        fun bind(orderStatusIconAndTextItem: OrderStatusIconTextAndSubtitleItem) {
            // The resource string is the format pattern and the item's text fills its placeholder,
            // e.g. a pattern with one %s and text "A" shows the pattern with "A" in place of %s.
            rootView.label.text =
                rootView.root.context.getString(R.string.checkout_view_picked_up_from).format(
                    orderStatusIconAndTextItem.text
                )
            rootView.subTitleLabel.text = orderStatusIconAndTextItem.description
            // Each listener captures the callback and the item of this bind, so a rebind replaces
            // them and taps always carry the item currently shown.
            actionCallback?.let { callback ->
                rootView.cardView.setOnClickListener {
                    callback.onAction(
                        Action.ClickAction(
                            orderStatusIconAndTextItem
                        )
                    )
                }
                // The card and the button send the same ClickAction, so the receiver cannot tell
                // which of the two was tapped.
                rootView.button.setOnClickListener {
                    callback.onAction(
                        Action.ClickAction(
                            orderStatusIconAndTextItem
                        )
                    )
                }
                // Only the close view sends CloseAction.
                rootView.close.setOnClickListener {
                    callback.onAction(
                        Action.CloseAction(
                            orderStatusIconAndTextItem
                        )
                    )
                }
            }
        }

    }

    /**
     * Both actions carry the whole item, so the receiver also gets the order it belongs to.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: OrderStatusIconTextAndSubtitleItem) :
            Action()
        data class CloseAction(val item: OrderStatusIconTextAndSubtitleItem) :
            Action()
    }
}
