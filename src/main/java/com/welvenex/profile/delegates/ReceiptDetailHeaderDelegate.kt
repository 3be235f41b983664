/*
 * Renders the receipt header: the company name, the shop's street address, and a postal line built
 * from postal code and city. The adapter picks this delegate for ReceiptDetailHeaderItem and
 * inflates the header binding. After the base class's bind step, ViewHolder.bind writes each view
 * and hides any view whose text is blank.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.profile.databinding.ItemReceiptDetailHeaderDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ReceiptDetailHeaderDelegate : AbsAdapterItemDelegate<ReceiptDetailHeaderItem, ReceiptDetailHeaderDelegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is ReceiptDetailHeaderItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
                ItemReceiptDetailHeaderDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        )
    }

    override fun onBindViewHolder(
            item: ReceiptDetailHeaderItem,
            viewHolder: ViewHolder,
            payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemReceiptDetailHeaderDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        /**
         * Both text and visibility are set on every bind, so a recycled holder is fully reset.
         */
        fun bind(item: ReceiptDetailHeaderItem) {
            rootView.header.setText(item.receipt.companyName)
            rootView.header.isVisible = item.receipt.companyName.isNotBlank()

            rootView.address.setText(item.receipt.shopAddress)
            rootView.address.isVisible = item.receipt.shopAddress.isNotBlank()

            // The joining space is always present, so this line is hidden only when both parts are
            // blank. Empty code and empty city give " " (hidden), while code 1234 with an empty
            // city gives "1234 " (shown).
            val address = "${item.receipt.shopPostalCode} ${item.receipt.shopCity}"
            with(rootView.postalAddress) {
                setText(address)
                isVisible = address.isNotBlank()
            }

        }
    }
}
