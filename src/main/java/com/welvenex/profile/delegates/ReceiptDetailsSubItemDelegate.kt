/*
 * Renders a receipt sub-row that shows one description line. isForViewType claims
 * ReceiptDetailsSubItem instances, onCreateViewHolder inflates the sub-row binding without
 * attaching it, and onBindViewHolder forwards each item to the holder's bind, which sets the
 * description text.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.databinding.ItemReceiptDetailSubDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ReceiptDetailsSubItemDelegate :
    AbsAdapterItemDelegate<ReceiptDetailsSubItem, ReceiptDetailsSubItemDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is ReceiptDetailsSubItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Attaching is left to RecyclerView; parent is passed only so the inflated root receives
        // its layout params.
        return ViewHolder(
            rootView = ItemReceiptDetailSubDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )
    }

    override fun onBindViewHolder(
        item: ReceiptDetailsSubItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemReceiptDetailSubDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: ReceiptDetailsSubItem) {
            // description is a non-null String, so every bind replaces the previous text.
            rootView.description.setText(item.description)
        }
    }
}
