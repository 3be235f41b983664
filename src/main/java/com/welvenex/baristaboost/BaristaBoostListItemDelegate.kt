/*
 * Renders BaristaBoostListItem rows in a delegate-based RecyclerView adapter. The adapter selects
 * this delegate through isForViewType, creates a row in onCreateViewHolder, and fills it in
 * onBindViewHolder. When actionCallback is set, tapping a row sends a ClickAction carrying the
 * bound item.
 */
package com.welvenex.baristaboost

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class BaristaBoostListItemDelegate : AbsAdapterItemDelegate<BaristaBoostListItem, BaristaBoostListItemDelegate.ViewHolder>(), HasActionCallback {

    /**
     * Read during bind, not when the holder is created, so it must be assigned before rows bind.
     * Rows bound while it is null get no click listener.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int) = item is BaristaBoostListItem

    /**
     * attachToRoot is false so the RecyclerView attaches the row itself. The parent supplies only
     * layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = LayoutInflater.from(parent.context).inflate(R.layout.item_barista_boost_list_item_delegate, parent, false).run { ViewHolder(this) }

    override fun onBindViewHolder(item: BaristaBoostListItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val rootView: View)
        : RecyclerView.ViewHolder(rootView) {

        fun bind(item: BaristaBoostListItem) {
            // A null description sets GONE, so the view takes no space. Otherwise the text is set
            // and the view is made visible again, which a recycled holder hidden by an earlier
            // item needs.
            item.description
                    ?.let {
                        rootView.findViewById<TextView>(R.id.itemDescription).text = it
                        rootView.findViewById<View>(R.id.itemDescription).visibility = View.VISIBLE
                    }
                    ?: run {
                        rootView.findViewById<View>(R.id.itemDescription).visibility = View.GONE
                    }
            rootView.findViewById<TextView>(R.id.itemTitle).text = item.label
            // Each bind replaces the listener, so a recycled row reports its current item.
            actionCallback?.let { callback -> rootView.setOnClickListener { callback.onAction(Action.ClickAction(item)) } }
        }

    }

    sealed class Action : AdapterDelegateAction {

        data class ClickAction(val item: BaristaBoostListItem) : Action()

    }
}
