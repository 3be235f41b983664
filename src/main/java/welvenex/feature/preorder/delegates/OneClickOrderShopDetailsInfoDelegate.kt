/*
 * Renders OneClickOrderShopDetailsInfoItem rows in a delegate-driven list. The holder copies the
 * shop name and the opening-time text into two text views, without formatting them or changing
 * their visibility.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.feature.preorder.databinding.ItemOneClickShopDetailsDelegateBinding

class OneClickOrderShopDetailsInfoDelegate : AbsAdapterItemDelegate<OneClickOrderShopDetailsInfoItem, OneClickOrderShopDetailsInfoDelegate.ViewHolder>() {
    /**
     * Because the item class is open, instances of its subclasses also pass this check.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is OneClickOrderShopDetailsInfoItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemOneClickShopDetailsDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(item: OneClickOrderShopDetailsInfoItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // The base-class bind runs before the holder fills in the shop fields.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }
    
    inner class ViewHolder(val rootView: ItemOneClickShopDetailsDelegateBinding): RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: OneClickOrderShopDetailsInfoItem) {
            rootView.tvShopName.text = item.shopName
            // The opening time is shown exactly as the item holds it, as a ready-made display
            // string.
            rootView.tvShopOpenTime.text = item.shopOpeningTime
        }
    }
}
