/*
 * Supplies the adapter's fallback delegate, which adapterdelegates4 calls for items no other
 * delegate claims; it inflates a placeholder layout and hides it, so unmatched items show nothing.
 */
package com.welvenex.delegates.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate
import welvenex.common.extensions.hide
import welvenex.common.extensions.inflateChild
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class FallbackItemDelegate :
    AbsFallbackAdapterDelegate<List<AdapterDelegateItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FallbackItemViewHolder(parent.inflateChild(R.layout.item_delegate_fallback))

    override fun onBindViewHolder(
        items: List<AdapterDelegateItem>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Binding ignores the item, position and payloads; every fallback row is hidden through
        // the hide extension whatever it holds.
        viewHolder.itemView.hide()
    }

    inner class FallbackItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
