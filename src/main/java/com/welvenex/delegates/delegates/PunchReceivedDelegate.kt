/*
 * Shows a PunchReceivedEventItem as one list row. isForViewType claims the item by its type,
 * onCreateViewHolder inflates the punch-card event layout, and the view holder puts the item's
 * title into a text view. The delegate also declares an actionCallback and an Action.ClickAction
 * that wraps the item.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemPunchCardCompleteEventReceivedBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class PunchReceivedDelegate : AbsAdapterItemDelegate<PunchReceivedEventItem, PunchReceivedDelegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is PunchReceivedEventItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false, since the RecyclerView adds the row to its parent itself.
        val binding = ItemPunchCardCompleteEventReceivedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: PunchReceivedEventItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads go only to the superclass; bind always rewrites the whole row.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val rootView: ItemPunchCardCompleteEventReceivedBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: PunchReceivedEventItem) {
            // Only the title is bound, and equal titles also give equal comparison ids in
            // PunchReceivedEventItem.
            rootView.tvTitle.text = item.title
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(
            val item: PunchReceivedEventItem
        ) : Action()
    }
}
