/*
 * Shows an EmptyStateViewItem as a full-size EmptyStateView built in code, with no layout file. A
 * bind passes the item's image, title, text and button label to the view along with a click
 * handler, which reports Action.ClickAction through actionCallback.
 */
package com.welvenex.delegates.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.ui.view.EmptyStateView
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class EmptyStateViewDelegate : AbsAdapterItemDelegate<EmptyStateViewItem, EmptyStateViewDelegate.ViewHolder>(), HasActionCallback {
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<out AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is EmptyStateViewItem
    }

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = EmptyStateView(parent.context)
            .apply {
                // MATCH_PARENT in both directions makes the empty state fill its parent rather
                // than wrap its content.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(
        item: EmptyStateViewItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: EmptyStateView) : RecyclerView.ViewHolder(rootView) {
        fun bind(item: EmptyStateViewItem) {
            rootView.setData(item.imgResource, item.title, item.text, item.buttonText) {
                // The callback is read when the click happens, so one set after binding still
                // receives it; with none set, the click does nothing.
                actionCallback?.onAction(Action.ClickAction)
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        object ClickAction : Action()
    }
}
