/*
 * Shows a fixed out-of-stock warning row for any OutOfStockWarningItem in a delegate-driven list.
 * The row's content comes entirely from the inflated layout. The holder's bind writes nothing, so
 * rebinding a recycled row leaves it unchanged.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.feature.preorder.R

class OutOfStockWarningDelegate :
    AbsAdapterItemDelegate<OutOfStockWarningItem, OutOfStockWarningDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is OutOfStockWarningItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.item_out_of_stock_warning_delegate,
            parent,
            false
        )
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(
        item: OutOfStockWarningItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Lets the base class do its binding work before the holder-specific bind.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Keeps the inflated root view, which holds the layout's fixed warning content.
     */
    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        fun bind(item: OutOfStockWarningItem) {
        }
    }
}
