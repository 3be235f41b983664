/*
 * Renders the receipt total row. isForViewType claims ReceiptDetailTotalItem instances,
 * onCreateViewHolder inflates the total row binding without attaching it, and onBindViewHolder
 * copies the item's amount into the holder.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.databinding.ItemReceiptDetailTotalDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ReceiptDetailTotalDelegate :
    AbsAdapterItemDelegate<ReceiptDetailTotalItem, ReceiptDetailTotalDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is ReceiptDetailTotalItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflation happens once per holder, and later binds reuse the same binding.
        return ViewHolder(
            rootView = ItemReceiptDetailTotalDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )
    }

    override fun onBindViewHolder(
        item: ReceiptDetailTotalItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemReceiptDetailTotalDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: ReceiptDetailTotalItem) {
            // amount is a non-null String, so unlike the column rows it needs no empty-string
            // fallback, and each bind replaces the previous text.
            rootView.amount.setText(item.amount)
        }
    }
}
