/*
 * Renders a receipt payment row in a delegate-based RecyclerView adapter. isForViewType claims
 * ReceiptPaymentItem instances, onCreateViewHolder inflates the payment row binding, and
 * onBindViewHolder hands each item to the holder's bind.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.databinding.ItemReceiptDetailPaymentDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ReceiptDetailPaymentDelegate :
    AbsAdapterItemDelegate<ReceiptPaymentItem, ReceiptDetailPaymentDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is ReceiptPaymentItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The view is inflated against parent for layout params but not attached, because
        // RecyclerView attaches it.
        return ViewHolder(
            rootView = ItemReceiptDetailPaymentDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )
    }

    override fun onBindViewHolder(
        item: ReceiptPaymentItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemReceiptDetailPaymentDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        /**
         * Only columns one and four are bound, and a null value clears the text the view
         * shows.
         */
        fun bind(item: ReceiptPaymentItem) {

            // bind never writes any other view in the row, so those views show only what the
            // layout sets.
            rootView.columnOne.text = item.columnOne
            rootView.columnFour.text = item.columnFour
        }
    }
}
