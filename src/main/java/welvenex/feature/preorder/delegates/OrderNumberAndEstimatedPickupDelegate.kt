/*
 * Renders OrderNumberAndEstimatedPickupItem rows in a delegate-driven list. The delegate inflates
 * the order-number layout, and its holder writes the order number and the estimated pickup time.
 * It calls show on the pickup title and time views only when an estimated pickup time is present.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.feature.preorder.databinding.ItemOrderNumberDelegateBinding

class OrderNumberAndEstimatedPickupDelegate : AbsAdapterItemDelegate<OrderNumberAndEstimatedPickupItem, OrderNumberAndEstimatedPickupDelegate.ViewHolder>() {


    override fun isForViewType(item: AdapterDelegateItem,
                               items: List<AdapterDelegateItem>,
                               position: Int): Boolean {
        return item is OrderNumberAndEstimatedPickupItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemOrderNumberDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(item: OrderNumberAndEstimatedPickupItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemOrderNumberDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: OrderNumberAndEstimatedPickupItem) {
            rootView.orderNumber.text = item.orderNumber
            // This assignment runs even when the time is null, so the text is cleared for items
            // without an estimate.
            rootView.txtPickupTime.text = item.estimatedPickupTime
            // A null time skips this block, so the pickup title and time views keep whatever
            // visibility they already have.
            item.estimatedPickupTime?.let {
                rootView.titlePickup.show()
                rootView.txtPickupTime.show()
                rootView.txtPickupTime.text = it

            }
        }
    }
}
