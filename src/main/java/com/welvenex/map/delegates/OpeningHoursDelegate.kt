/*
 * Renders OpeningHoursItem rows in a RecyclerView list built from adapter delegates: isForViewType
 * claims any OpeningHoursItem, onCreateViewHolder inflates the row binding, and onBindViewHolder
 * hands the item to the holder's bind. Bind fills up to three text views from the item's nullable
 * fields and applies an optional background colour. When actionCallback is set, it also wires a
 * row click that reports a ClickAction carrying the bound item.
 */
package com.welvenex.map.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.map.databinding.ItemOpeningHoursDelegateBinding

import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

import org.jetbrains.anko.backgroundColor

class OpeningHoursDelegate :
    AbsAdapterItemDelegate<OpeningHoursItem, OpeningHoursDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * Read at bind time, so a callback assigned later only reaches rows bound after the
     * assignment; while it is null, bind installs no click listener.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    sealed class Action : AdapterDelegateAction {

        /**
         * Each delegate has its own ClickAction type, so a shared callback can tell this row's
         * clicks from other rows' clicks by class.
         */
        data class ClickAction(val item: OpeningHoursItem) : Action()
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) = item is OpeningHoursItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemOpeningHoursDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: OpeningHoursItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Inner so that bind can read the delegate's actionCallback.
     */
    inner class ViewHolder(val rootView: ItemOpeningHoursDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: OpeningHoursItem) {
            // Null fields are hidden, so a recycled holder does not show text from the
            // previous item.
            item.title?.let {
                rootView.title.text = it
                rootView.title.show()
            } ?: run { rootView.title.visibility = View.GONE }

            item.text?.let {
                rootView.text.text = it
                rootView.text.show()
            } ?: run { rootView.text.visibility = View.GONE }

            item.value?.let {
                rootView.value.text = it
                rootView.value.show()
            } ?: run { rootView.value.visibility = View.GONE }

            // Applied only when the item supplies a colour; otherwise the root keeps whatever
            // background it already has.
            item.backgroundColor?.let { rootView.root.backgroundColor = it }

            actionCallback?.let {
                rootView.root.setOnClickListener { _ ->
                    it.onAction(Action.ClickAction(item))
                }
            }
        }
    }
}
