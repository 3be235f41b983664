/*
 * Shows FlashMessageItem entries as single-text rows in a delegate-based list. isForViewType
 * selects items by type, onCreateViewHolder inflates the flash message layout, and
 * onBindViewHolder calls the base bind before copying the message into the holder's text view.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemFlashMessageDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class FlashMessageDelegate : AbsAdapterItemDelegate<FlashMessageItem, FlashMessageDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Subclasses of the open FlashMessageItem match here as well.
        return item is FlashMessageItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The row is inflated without being attached, and the RecyclerView adds it itself.
        val view = ItemFlashMessageDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: FlashMessageItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: ItemFlashMessageDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: FlashMessageItem) {
            rootView.message.text = item.message
        }
    }
}
