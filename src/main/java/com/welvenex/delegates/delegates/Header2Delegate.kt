/*
 * Header2Delegate displays Header2Item rows: the adapter picks it by item type, inflates an
 * ItemHeader2DelegateBinding per holder, and binds through ViewHolder.bind after calling the base
 * onBindViewHolder. The holder captures the label's default margins, background, text colours and
 * gravity when it is constructed. This lets bind reset each null style field to the inflated
 * layout instead of keeping a recycled item's look.
 */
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

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflated with the parent but not attached, so the root gets the parent's layout params
        // and RecyclerView adds the view itself.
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
        // Payloads reach only the base class; bind reapplies every field each time.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemHeader2DelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        private val defaultParams = ViewGroup.MarginLayoutParams(rootView.label.layoutParams as ViewGroup.MarginLayoutParams)
        private val defaultBackground = rootView.root.background?.constantState
        private val defaultTextColors = rootView.label.textColors
        private val defaultGravity = rootView.label.gravity

        fun bind(item: Header2Item) {
            rootView.label.text = item.text
            // The TextView setter reads the value as sp; unlike margins and colours, a null size
            // keeps whatever size the label already has.
            item.textSize?.let {
                rootView.label.textSize = it
            }

            // This is the label's own params object, which the margins below change in place
            // before it is set back.
            val lp = rootView.label.layoutParams
                    as ViewGroup.MarginLayoutParams
            // Each null margin restores the layout default, not the prior value of a reused holder.
            lp.marginStart = item.marginStart ?: defaultParams.marginStart
            lp.marginEnd = item.marginEnd ?: defaultParams.marginEnd
            lp.bottomMargin = item.marginBottom ?: defaultParams.bottomMargin
            lp.topMargin = item.marginTop ?: defaultParams.topMargin
            rootView.label.layoutParams = lp

            // Unset colours and gravity restore the layout defaults, so no styling from an earlier
            // item persists.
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
