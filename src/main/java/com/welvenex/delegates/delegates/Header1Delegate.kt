/*
 * Header1Delegate renders Header1Item rows in a RecyclerView: isForViewType selects them,
 * onCreateViewHolder inflates the binding, and onBindViewHolder hands the item to ViewHolder.bind.
 * Each holder records the label's margins, background, text colours and gravity from the freshly
 * inflated layout in its field initialisers, before any bind runs. Whenever an item leaves one of
 * these styles null, bind falls back to the recorded value.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.ItemHeader1DelegateBinding
import com.welvenex.delegates.items.Header1Item

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class Header1Delegate : AbsAdapterItemDelegate<Header1Item, Header1Delegate.ViewHolder>() {

    /**
     * Matches on type alone; position and the rest of the list are ignored.
     */
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is Header1Item

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemHeader1DelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: Header1Item,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemHeader1DelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        /**
         * Copied because bind edits the label's own params object in place, so a kept reference
         * would follow the last bound item.
         */
        private val defaultParams = ViewGroup.MarginLayoutParams(rootView.label.layoutParams as ViewGroup.MarginLayoutParams)
        /**
         * Stored as constant state so every restore gets a new drawable; this is null when the
         * layout has no background, and restoring then clears the background.
         */
        private val defaultBackground = rootView.root.background?.constantState
        private val defaultTextColors = rootView.label.textColors
        private val defaultGravity = rootView.label.gravity

        fun bind(item: Header1Item) {
            rootView.label.text = item.text
            val lp = rootView.label.layoutParams as ViewGroup.MarginLayoutParams
            // A null margin restores the layout default, not the value the recycled view last had.
            lp.marginStart = item.marginStart ?: defaultParams.marginStart
            lp.marginEnd = item.marginEnd ?: defaultParams.marginEnd
            lp.bottomMargin = item.marginBottom ?: defaultParams.bottomMargin
            lp.topMargin = item.marginTop ?: defaultParams.topMargin
            // Reassigning requests a layout; marginTop 8 with the other margins null gives a top
            // margin of 8 px and layout defaults elsewhere.
            rootView.label.layoutParams = lp

            // Null colours and gravity restore the layout defaults, so a reused holder keeps none
            // of another item's styling.
            item.backgroundColor?.let { color ->
                rootView.root.backgroundColor = color
            } ?: rootView.root.setBackground(defaultBackground?.newDrawable())

            item.textColorInt?.let { color ->
                rootView.label.textColor = color
            } ?: rootView.label.setTextColor(defaultTextColors)

            rootView.label.gravity = item.gravity ?: defaultGravity
        }
    }
}
