package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.databinding.ItemReceiptDetailDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

/**
 * Draws a ReceiptDetailItem row. isForViewType is a plain type check, so any subclass of
 * ReceiptDetailItem also lands here.
 */
class ReceiptDetailItemDelegate :
    AbsAdapterItemDelegate<ReceiptDetailItem, ReceiptDetailItemDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is ReceiptDetailItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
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
         * A null column leaves that view's current text unchanged rather than clearing it.
         */
        fun bind(item: ReceiptDetailItem) {

            item.columnOne?.let { rootView.columnOne.text = it }
            item.columnTwo?.let { rootView.columnTwo.text = it }
            item.columnThree?.let { rootView.columnThree.text = it }
            item.columnFour?.let { rootView.columnFour.text = it }
        }
    }
}
