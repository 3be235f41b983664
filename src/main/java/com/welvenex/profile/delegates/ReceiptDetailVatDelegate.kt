/*
 * Renders a four-column VAT row in a delegate-based RecyclerView adapter. isForViewType claims
 * ReceiptDetailVatItem instances, onCreateViewHolder inflates the VAT row binding without
 * attaching it to parent, and onBindViewHolder passes each item to the holder's bind.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.databinding.ItemReceiptDetailVatDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ReceiptDetailVatDelegate :
    AbsAdapterItemDelegate<ReceiptDetailVatItem, ReceiptDetailVatDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is ReceiptDetailVatItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            rootView = ItemReceiptDetailVatDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )
    }

    override fun onBindViewHolder(
        item: ReceiptDetailVatItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemReceiptDetailVatDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        /**
         * Each null column clears that view's text.
         */
        fun bind(item: ReceiptDetailVatItem) {

            // Unlike the detail row, there is no ?: fallback here; all four columns are rewritten
            // on each bind, so a recycled row carries no stale text.
            rootView.columnOne.text = item.columnOne
            rootView.columnTwo.text = item.columnTwo
            rootView.columnThree.text = item.columnThree
            rootView.columnFour.text = item.columnFour
        }
    }
}
