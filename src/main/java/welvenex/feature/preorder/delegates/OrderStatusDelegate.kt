/*
 * Renders an order's production progress as a list row. The adapter routes OrderStatusItem entries
 * here, inflates the layout and hands binding to the holder, which maps the item's status to the
 * visibility of three step indicators and a picked-up image and label. During the three
 * in-progress statuses all steps are shown and exactly one is marked selected; delivered swaps the
 * steps for the picked-up views; created and unknown hide everything.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.preorder.models.OrderStatus
import welvenex.feature.preorder.databinding.ItemOrderStatusDelegateBinding

class OrderStatusDelegate : AbsAdapterItemDelegate<OrderStatusItem, OrderStatusDelegate.ViewHolder>() {
    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is OrderStatusItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemOrderStatusDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(item: OrderStatusItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemOrderStatusDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(orderStatusItem: OrderStatusItem) {
            // Each named branch sets the visibility of all five views, so a recycled holder shows
            // nothing left over from a prior status; any other status value reaches the empty
            // else, which leaves the views as they were.
            when (orderStatusItem.status) {
                // Created shows no progress at all; selection flags are untouched because the
                // steps are hidden.
                OrderStatus.CREATED -> {
                    rootView.state1.hide()
                    rootView.state2.hide()
                    rootView.state3.hide()
                    rootView.pickedUpImage.hide()
                    rootView.pickedUpText.hide()

                }
                OrderStatus.READY_FOR_PRODUCTION -> {
                    // Selected state marks the current step: READY_FOR_PRODUCTION selects step 1,
                    // UNDER_PRODUCTION step 2, READY_FOR_PICKUP step 3.
                    rootView.state1.isSelected = true
                    rootView.state2.isSelected = false
                    rootView.state3.isSelected = false
                    rootView.state1.show()
                    rootView.state2.show()
                    rootView.state3.show()
                    rootView.pickedUpImage.hide()
                    rootView.pickedUpText.hide()
                }
                OrderStatus.UNDER_PRODUCTION -> {
                    rootView.state1.isSelected = false
                    rootView.state2.isSelected = true
                    rootView.state3.isSelected = false
                    rootView.state1.show()
                    rootView.state2.show()
                    rootView.state3.show()
                    rootView.pickedUpImage.hide()
                    rootView.pickedUpText.hide()
                }
                OrderStatus.READY_FOR_PICKUP -> {
                    rootView.state1.isSelected = false
                    rootView.state2.isSelected = false
                    rootView.state3.isSelected = true
                    rootView.state1.show()
                    rootView.state2.show()
                    rootView.state3.show()
                    rootView.pickedUpImage.hide()
                    rootView.pickedUpText.hide()
                }
                // Delivered replaces the step row with the picked-up image and text; step
                // selection flags stay as last set.
                OrderStatus.DELIVERED -> {
                    rootView.state1.hide()
                    rootView.state2.hide()
                    rootView.state3.hide()
                    rootView.pickedUpImage.show()
                    rootView.pickedUpText.show()
                }
                OrderStatus.UNKNOWN -> {
                    rootView.state1.hide()
                    rootView.state2.hide()
                    rootView.state3.hide()
                    rootView.pickedUpImage.hide()
                    rootView.pickedUpText.hide()
                }
                else -> {
                }

            }
        }
    }
}
