package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.ItemHeader2DelegateBinding
import com.welvenex.delegates.items.Header2Item

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class Header2Delegate : AbsAdapterItemDelegate<Header2Item, Header2Delegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is Header2Item

    /**
     * The view is inflated without attaching so the RecyclerView can add it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemHeader2DelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: Header2Item,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base bind runs first, then the item's own fields are applied.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemHeader2DelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: Header2Item) {
            rootView.label.text = item.text
            // Size is applied only when set; otherwise the recycled label keeps its previous size.
            item.textSize?.let {
                rootView.label.textSize = it
            }

            // This cast fails if the label's parent does not supply margin layout params.
            val lp = rootView.label.layoutParams
                    as ViewGroup.MarginLayoutParams
            // Each null margin leaves the prior value from a reused holder in place.
            item.marginStart?.let { lp.marginStart = it }
            item.marginEnd?.let { lp.marginEnd = it }
            item.marginBottom?.let { lp.bottomMargin = it }
            item.marginTop?.let { lp.topMargin = it }
            // Reassigning the params requests a layout so the margin edits take effect.
            rootView.label.layoutParams = lp

            // Unset colours and gravity are not reset, so styling from an earlier item can
            // persist.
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
