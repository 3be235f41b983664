/*
 * Binds a Body1Item's text to a label and applies its optional margins, background color, text
 * color and gravity. The ViewHolder snapshots the layout's own values when it is created, and bind
 * falls back to those snapshots for every field the item leaves null. As a result, recycled
 * holders carry no settings from an earlier item.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.ItemBody1DelegateBinding
import com.welvenex.delegates.items.Body1Item

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

/**
 * Custom body text delegate
 */
class Body1Delegate : AbsAdapterItemDelegate<Body1Item, Body1Delegate.ViewHolder>() {

    override fun isForViewType(
            item: AdapterDelegateItem,
            items: List<AdapterDelegateItem>,
            position: Int
    ) = item is Body1Item

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemBody1DelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: Body1Item, viewHolder: ViewHolder,
                                  payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemBody1DelegateBinding) :
            RecyclerView.ViewHolder(rootView.root) {
        /**
         * Copied rather than referenced, because bind mutates the label's live params object and
         * an alias would change along with it.
         */
        private val defaultParams = ViewGroup.MarginLayoutParams(rootView.label.layoutParams as ViewGroup.MarginLayoutParams)
        /**
         * The constant state lets each reset build a fresh drawable instead of sharing one
         * instance; a null background is restored as null.
         */
        private val defaultBackground = rootView.root.background?.constantState
        /**
         * Kept as the full color state list, so per-state colors from the layout come back, not
         * just a single color.
         */
        private val defaultTextColors = rootView.label.textColors
        private val defaultGravity = rootView.label.gravity

        fun bind(item: Body1Item) = with(rootView) {

            label.text = item.text

            // A null margin restores the layout default, not whatever the recycled holder last
            // had.
            val params = label.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = item.marginStart ?: defaultParams.marginStart
            params.marginEnd = item.marginEnd ?: defaultParams.marginEnd
            params.bottomMargin = item.marginBottom ?: defaultParams.bottomMargin
            params.topMargin = item.marginTop ?: defaultParams.topMargin

            // Mutating the params alone does not lay the label out again; setting them back makes
            // it request layout.
            label.layoutParams = params

            // Null colors and gravity restore the layout defaults too, so a holder reused from an
            // item that set them keeps none of the old values.
            item.backgroundColor?.let {
                root.backgroundColor = it
            } ?: root.setBackground(defaultBackground?.newDrawable())

            item.textColorInt?.let {
                label.textColor = it
            } ?: label.setTextColor(defaultTextColors)

            label.gravity = item.gravity ?: defaultGravity
        }
    }
}
