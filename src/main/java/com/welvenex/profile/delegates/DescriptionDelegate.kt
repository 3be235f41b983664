/*
 * Shows each DescriptionItem as a single text view. The item supplies the text, its gravity and an
 * optional background colour. DescriptionDelegate claims only DescriptionItem rows, and every bind
 * sets the text and gravity again from the item.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.profile.databinding.ItemDescriptionDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import org.jetbrains.anko.backgroundColor

class DescriptionDelegate : AbsAdapterItemDelegate<DescriptionItem, DescriptionDelegate.ViewHolder>() {
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<out AdapterDelegateItem>,
        position: Int
    ): Boolean = item is DescriptionItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemDescriptionDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: DescriptionItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemDescriptionDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: DescriptionItem) {
            // Text and gravity are set on every bind, so a reused view always matches its current
            // item.
            rootView.description.setText(item.description)
            rootView.description.gravity = item.textGravity

            // When the colour is null, the root view keeps whatever background it already has.
            item.backgroundColor?.let {
                rootView.root.backgroundColor = it
            }
        }
    }
}
