/*
 * Renders a SummaryItem in a RecyclerView as up to four optional rows: discount, order, pay title
 * and total. The adapter picks this delegate for any SummaryItem. On bind it calls the base bind
 * first and then the holder's bind. Each row is shown only when its title is non-empty. The value
 * text is never checked, so a row with a title but an empty value shows an empty value view.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.feature.preorder.databinding.ItemSummaryDelegateBinding

class SummaryDelegate : AbsAdapterItemDelegate<SummaryItem, SummaryDelegate.ViewHolder>() {
    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean = item is SummaryItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemSummaryDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(item: SummaryItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemSummaryDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(summaryItem: SummaryItem) {
            // Every branch sets both text and visibility because holders are recycled, and a row
            // hidden for an earlier item would otherwise stay hidden. For example, an empty
            // discountTitle with discountValue "5" hides both views, and the value is ignored.
            if (summaryItem.discountTitle.isNotEmpty()) {
                rootView.discountTitle.text = summaryItem.discountTitle
                rootView.discountValue.text = summaryItem.discountValue
                rootView.discountTitle.show()
                rootView.discountValue.show()
            } else {
                rootView.discountTitle.hide()
                rootView.discountValue.hide()
            }
            if (summaryItem.orderTitle.isNotEmpty()) {
                rootView.orderTitle.text = summaryItem.orderTitle
                rootView.orderValue.text = summaryItem.orderValue
                rootView.orderValue.show()
                rootView.orderTitle.show()
            } else {
                rootView.orderTitle.hide()
                rootView.orderValue.hide()
            }
            // The pay row has only a title view and no value, so payTitle alone decides it.
            if (summaryItem.payTitle.isNotEmpty()) {
                rootView.Title.text = summaryItem.payTitle
                rootView.Title.show()
            } else {
                rootView.Title.hide()
            }
            if (summaryItem.totalTitle.isNotEmpty()) {
                rootView.totalTitle.text = summaryItem.totalTitle
                rootView.totalValue.text = summaryItem.totalValue
                rootView.totalTitle.show()
                rootView.totalValue.show()
            } else {
                rootView.totalTitle.hide()
                rootView.totalValue.hide()
            }
        }
    }
}
