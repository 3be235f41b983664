/*
 * Renders a four-column receipt detail row in a delegate-based RecyclerView adapter. isForViewType
 * claims ReceiptDetailItem instances, onCreateViewHolder inflates the row binding once per holder,
 * and onBindViewHolder fills the columns each time the holder shows an item.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.databinding.ItemReceiptDetailDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ReceiptDetailItemDelegate :
    AbsAdapterItemDelegate<ReceiptDetailItem, ReceiptDetailItemDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is ReceiptDetailItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the holder's view itself; parent only
        // supplies layout params.
        return ViewHolder(
            rootView = ItemReceiptDetailDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )
    }

    override fun onBindViewHolder(
        item: ReceiptDetailItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemReceiptDetailDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        /**
         * A null column clears that view's text.
         */
        fun bind(item: ReceiptDetailItem) {

            // Every column is rewritten on each bind, so a recycled holder keeps no text from its
            // previous item.
            rootView.columnOne.text = item.columnOne ?: ""
            rootView.columnTwo.text = item.columnTwo ?: ""
            rootView.columnThree.text = item.columnThree ?: ""
            rootView.columnFour.text = item.columnFour ?: ""
        }
    }
}
