/*
 * Renders a receipt's date-and-time row in an adapter-delegate list. The adapter asks
 * isForViewType which delegate owns an item, then calls onCreateViewHolder to inflate the row
 * binding. It then calls onBindViewHolder, which runs the base class's binding step before
 * ViewHolder.bind copies the item's fields into the two text views.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.profile.databinding.ItemReceiptDetailDateDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ReceiptDetailDateDelegate : AbsAdapterItemDelegate<ReceiptDetailDateItem, ReceiptDetailDateDelegate.ViewHolder>() {

    /**
     * Claims an item by its type alone and never looks at the list or the position.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is ReceiptDetailDateItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
                ItemReceiptDetailDateDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(
            item: ReceiptDetailDateItem,
            viewHolder: ViewHolder,
            payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemReceiptDetailDateDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: ReceiptDetailDateItem) {
            // Each field is written only when its value is non-null.
            item.date?.let {
                rootView.txtDate.setText(it)
            }

            item.time?.let {
                rootView.txtTime.setText(it)
            }
        }
    }
}
