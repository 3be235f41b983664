/*
 * Renders the receipt footer from the ReceiptModel held by a ReceiptDetailFooterItem.
 * isForViewType routes footer items here and onCreateViewHolder inflates the footer binding.
 * onBindViewHolder defers to the base class, then ViewHolder.bind copies the slogan, web address,
 * organization number and the profit-center/receipt pair into their views.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.profile.databinding.ItemReceiptDetailFooterDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ReceiptDetailFooterDelegate : AbsAdapterItemDelegate<ReceiptDetailFooterItem, ReceiptDetailFooterDelegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is ReceiptDetailFooterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
                ItemReceiptDetailFooterDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(
            item: ReceiptDetailFooterItem,
            viewHolder: ViewHolder,
            payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemReceiptDetailFooterDelegateBinding) :
            RecyclerView.ViewHolder(rootView.root) {
        /**
         * All four text views are set on each bind, so a recycled holder keeps no text from an
         * earlier receipt.
         */
        fun bind(item: ReceiptDetailFooterItem) {
            rootView.slogan.setText(item.receipt.companySlogan)
            rootView.url.setText(item.receipt.companyUrl)
            rootView.organizationNumber.setText(item.receipt.companyOrganizationNumber)
            item.receipt.profitCenter
            // Joins the two values with a slash; for example, profit center 12 and receipt 345
            // give "12 / 345".
            rootView.extra.setText("${item.receipt.profitCenter} / ${item.receipt.receipt}")

        }
    }
}
