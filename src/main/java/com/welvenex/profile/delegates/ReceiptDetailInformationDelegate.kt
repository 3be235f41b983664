/*
 * Renders a single line of receipt information text. isForViewType claims ReceiptInformationItem
 * instances, and onCreateViewHolder inflates the information binding into a holder.
 * onBindViewHolder runs the base class's step with the payloads, then ViewHolder.bind puts the
 * item's description into the row.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.profile.databinding.ItemReceiptDetailInformationDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ReceiptDetailInformationDelegate : AbsAdapterItemDelegate<ReceiptInformationItem, ReceiptDetailInformationDelegate.ViewHolder>() {

    /**
     * Checks the type only; the position and the neighbouring items are ignored.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is ReceiptInformationItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val adapterHolder = ViewHolder(
            ItemReceiptDetailInformationDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        return adapterHolder
    }

    override fun onBindViewHolder(
        item: ReceiptInformationItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads reach only the base class, and the description is rewritten on every bind.
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemReceiptDetailInformationDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: ReceiptInformationItem) {
            rootView.description.setText(item.description)
        }
    }
}
