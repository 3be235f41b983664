/*
 * Renders TitleForSettingsItem rows for a delegate-based RecyclerView adapter. isForViewType
 * claims an item by its type alone, and onCreateViewHolder inflates the view-binding layout.
 * onBindViewHolder runs the base bind first and then hands the item to the holder. The holder
 * copies both texts and any given colors into its two text views.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.databinding.ItemTitleItemForSettingsBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class TitleForSettingsItemDelegate :
    AbsAdapterItemDelegate<TitleForSettingsItem, TitleForSettingsItemDelegate.ViewHolder>() {
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is TitleForSettingsItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ItemTitleItemForSettingsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: TitleForSettingsItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemTitleItemForSettingsBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        private val tvFirst: AppCompatTextView = rootView.txtFirst
        private val tvSecond: AppCompatTextView = rootView.txtSecond

        fun bind(item: TitleForSettingsItem) {
            tvFirst.text = item.textOne.text
            // Color is set only when given, so a recycled holder keeps the color from its previous
            // bind when this one is null.
            item.textOne.color?.let {
                tvFirst.setTextColor(it)
            }
            // A null second text clears the view, so no stale text shows on a recycled row.
            tvSecond.text = item.textTwo?.text
            item.textTwo?.color?.let {
                tvSecond.setTextColor(it)
            }
        }
    }
}
