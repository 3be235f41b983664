/*
 * Renders one discount row, made of a description and an optional amount. The adapter picks this
 * delegate for ReceiptDiscountItem instances and inflates the discount binding for each new
 * holder. On bind, the base class handles the payloads before ViewHolder.bind fills both text
 * views.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.profile.databinding.ItemReceiptDetailDiscountDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ReceiptDetailDiscountDelegate : AbsAdapterItemDelegate<ReceiptDiscountItem, ReceiptDetailDiscountDelegate.ViewHolder>() {

    /**
     * Matches on item type only, so every ReceiptDiscountItem in the list uses this layout.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is ReceiptDiscountItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
                ItemReceiptDetailDiscountDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        )
    }

    override fun onBindViewHolder(
            item: ReceiptDiscountItem,
            viewHolder: ViewHolder,
            payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        // Payloads go only to the base class, and bind always redraws the full row.
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemReceiptDetailDiscountDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: ReceiptDiscountItem) {
            // The description is written on every bind, whatever its value.
            rootView.description.setText(item.description)
            // A null amount clears the field, so a recycled holder shows no amount.
            item.amount?.let {
                rootView.amount.setText(it)
            } ?: rootView.amount.setText("")

        }
    }
}
