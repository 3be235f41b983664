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
        fun bind(item: Body1Item) = with(rootView) {

            label.text = item.text

            // Only margins the item sets are overwritten; a null margin keeps whatever the
            // recycled holder last had, not the layout default.
            val params = label.layoutParams as ViewGroup.MarginLayoutParams
            item.marginStart?.let { params.marginStart = it }
            item.marginEnd?.let { params.marginEnd = it }
            item.marginBottom?.let { params.bottomMargin = it }
            item.marginTop?.let { params.topMargin = it }

            // Reassigning the params makes the view request a new layout so the margin changes
            // take effect.
            label.layoutParams = params

            // Null colors and gravity are skipped too, so a holder reused from an item that set
            // them keeps the old values.
            item.backgroundColor?.let {
                root.backgroundColor = it
            }

            item.textColorInt?.let {
                label.textColor = it
            }

            item.gravity?.let {
                label.gravity = it
            }
        }
    }
}
