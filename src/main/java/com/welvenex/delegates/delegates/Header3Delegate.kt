package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.ItemHeader3DelegateBinding
import com.welvenex.delegates.items.Header3Item

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class Header3Delegate : AbsAdapterItemDelegate<Header3Item, Header3Delegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is Header3Item

    /**
     * Inflated unattached so the RecyclerView owns adding the row to its parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemHeader3DelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: Header3Item,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Base binding happens before this delegate's field updates.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemHeader3DelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: Header3Item) {
            rootView.label.text = item.text
            // A null size keeps the value left on the recycled label.
            item.textSize?.let {
                rootView.label.textSize = it
            }

            // Requires margin layout params from the parent, or the cast throws.
            val lp = rootView.label.layoutParams
                    as ViewGroup.MarginLayoutParams
            // Null margins are left as they were on the reused view, not restored to defaults.
            item.marginStart?.let { lp.marginStart = it }
            item.marginEnd?.let { lp.marginEnd = it }
            item.marginBottom?.let { lp.bottomMargin = it }
            item.marginTop?.let { lp.topMargin = it }
            // Setting the params again makes the view re-layout with the new margins.
            rootView.label.layoutParams = lp

            // Colours and gravity only change when present, so old styling may carry over on
            // reuse.
            item.backgroundColor?.let { color ->
                rootView.root.backgroundColor = color
            }

            item.textColorInt?.let { color ->
                rootView.label.textColor = color
            }

            item.gravity?.let { g ->
                rootView.label.gravity = g
            }
        }
    }
}
