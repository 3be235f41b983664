/*
 * Renders a SearchSectionItem as a row that shows its search hint and reports taps on the row
 * through actionCallback. The adapter picks this delegate through isForViewType, inflates the view
 * binding in onCreateViewHolder, and onBindViewHolder passes the item to ViewHolder.bind. The
 * callback is read at bind time, so it must be set before rows are bound for taps to be reported.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.SearchItemDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class SearchSectionDelegate : AbsAdapterItemDelegate<SearchSectionItem, SearchSectionDelegate.ViewHolder>(), HasActionCallback {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    /**
     * Actions sent to actionCallback; ClickAction carries the tapped item so the receiver knows
     * which row was hit.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: SearchSectionItem) : Action()
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is SearchSectionItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val rootView = SearchItemDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(
        item: SearchSectionItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Declared inner so that bind can read the delegate's actionCallback.
     */
    inner class ViewHolder(
        val rootView: SearchItemDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: SearchSectionItem) {
            with(rootView) {
                tvSearchHint.text = item.searchHint

                // If no callback is set when the row is bound, no click listener is attached here.
                actionCallback?.let { actionCallback ->
                    root.setOnClickListener {
                        actionCallback.onAction(Action.ClickAction(item))
                    }
                }
            }
        }
    }
}
