/*
 * Shows a pick-up shop's name, address and opening time as a RecyclerView row. The adapter selects
 * this delegate through isForViewType for a PickUpLocationItem, inflates the row layout in
 * onCreateViewHolder and copies the three strings into text views on each bind. It has no action
 * callback, so the rows are display-only.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.databinding.ItemPickupLocationDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class PickUpLocationDelegate :
    AbsAdapterItemDelegate<PickUpLocationItem, PickUpLocationDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is PickUpLocationItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val rootView = ItemPickupLocationDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(
        item: PickUpLocationItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: ItemPickupLocationDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {

        /**
         * Each bind overwrites all three text views, so a recycled holder shows no text left over
         * from its previous item.
         */
        fun bind(item: PickUpLocationItem) {
            rootView.tvShopName.text = item.shopName
            rootView.tvShopAddress.text = item.shopAddress
            rootView.tvShopOpenTime.text = item.shopOpeningTime
        }
    }
}
