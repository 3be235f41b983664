/*
 * Draws FeaturesItem entries in a delegate-based RecyclerView list. The adapter calls
 * isForViewType to choose this delegate, and onCreateViewHolder inflates the view binding.
 * onBindViewHolder runs the base class binding first, then copies the item's title into the row.
 */
package com.welvenex.map.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.map.databinding.ItemFeaturesDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class FeaturesDelegate : AbsAdapterItemDelegate<FeaturesItem, FeaturesDelegate.ViewHolder>() {
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is FeaturesItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        val binding = ItemFeaturesDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: FeaturesItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemFeaturesDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: FeaturesItem) {
            rootView.title.text = item.title
        }
    }

}
