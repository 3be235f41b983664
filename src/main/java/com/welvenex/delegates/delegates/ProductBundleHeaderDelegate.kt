/*
 * Shows a ProductBundleTopSection as the header row of a delegate-based list. isForViewType claims
 * the item by its type, and onCreateViewHolder inflates the header layout without attaching it.
 * onBindViewHolder passes the item to the view holder, which copies its title, price and
 * description into three text views.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ProductBundleHeaderDetailsBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ProductBundleHeaderDelegate : AbsAdapterItemDelegate<ProductBundleTopSection, ProductBundleHeaderDelegate.ViewHolder>() {
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is ProductBundleTopSection

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = ProductBundleHeaderDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ProductBundleTopSection,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ProductBundleHeaderDetailsBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: ProductBundleTopSection) {
            rootView.tvBundleProductTitle.text = item.title
            // The price is shown exactly as the string the item holds, with no formatting here.
            rootView.tvBundlePrice.text = item.price

            rootView.tvDescription.text = item.description
        }
    }
}
