/*
 * Header3Delegate binds Header3Item rows into an inflated ItemHeader3DelegateBinding and claims
 * any item of that type. Its ViewHolder snapshots the label's margins, background state, text
 * colours and gravity from the layout at construction. bind then sets the text, an optional text
 * size, the margins, the colours and the gravity. It takes each null value from that snapshot, so
 * a recycled holder shows the layout's defaults.
 */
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
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemHeader3DelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        /**
         * The cast throws ClassCastException unless the label's parent gives margin params;
         * copying keeps these defaults apart from the params that bind mutates.
         */
        private val defaultParams = ViewGroup.MarginLayoutParams(rootView.label.layoutParams as ViewGroup.MarginLayoutParams)
        private val defaultBackground = rootView.root.background?.constantState
        /**
         * Held as a ColorStateList, so restoring brings back any state-dependent colours, not just
         * one int.
         */
        private val defaultTextColors = rootView.label.textColors
        private val defaultGravity = rootView.label.gravity

        fun bind(item: Header3Item) {
            rootView.label.text = item.text
            // Applied in sp only when present; with null, the size from earlier binds remains.
            item.textSize?.let {
                rootView.label.textSize = it
            }

            val lp = rootView.label.layoutParams
                    as ViewGroup.MarginLayoutParams
            // Null margins are restored to the layout defaults, not left as on the reused view.
            lp.marginStart = item.marginStart ?: defaultParams.marginStart
            lp.marginEnd = item.marginEnd ?: defaultParams.marginEnd
            lp.bottomMargin = item.marginBottom ?: defaultParams.bottomMargin
            lp.topMargin = item.marginTop ?: defaultParams.topMargin
            rootView.label.layoutParams = lp

            // Null colours and gravity restore the layout defaults, so no old styling carries
            // over on reuse.
            item.backgroundColor?.let { color ->
                rootView.root.backgroundColor = color
            } ?: rootView.root.setBackground(defaultBackground?.newDrawable())

            // let returns Unit after setting a non-null colour, so the Elvis branch runs only when
            // textColorInt is null.
            item.textColorInt?.let { color ->
                rootView.label.textColor = color
            } ?: rootView.label.setTextColor(defaultTextColors)

            // A null gravity after a CENTER item returns the label to its inflated gravity.
            rootView.label.gravity = item.gravity ?: defaultGravity
        }
    }
}
