/*
 * Renders FAQ menu section items in a RecyclerView: isForViewType claims FaqMenuSectionItem
 * instances, onCreateViewHolder inflates the section layout, and onBindViewHolder hands each item
 * to its ViewHolder. The ViewHolder shows the question text and, when a callback is present,
 * reports taps as a ClickAction carrying the response item. The actionCallback field is shared
 * state that the host must set before binding for clicks to be wired.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemFaqSectionDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.usecases.faq.FaqMenuSectionResponseItem

class FaqMenuSectionDelegate : AbsAdapterItemDelegate<FaqMenuSectionItem, FaqMenuSectionDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * Set by the host; while it is null, rows bind without a click listener.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int,
    ) =
        item is FaqMenuSectionItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val rootView: ItemFaqSectionDelegateBinding =
            ItemFaqSectionDelegateBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(
        item: FaqMenuSectionItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemFaqSectionDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: FaqMenuSectionItem) {
            with(rootView) {
                label.text = item.faqMenuSectionResponseItem.questionText
                // The callback is read and captured at bind time, so a callback assigned later
                // reaches only rows bound after that.
                actionCallback?.let { callback ->
                    root.setOnClickListener {
                        callback.onAction(Action.ClickAction(item.faqMenuSectionResponseItem))
                    }
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: FaqMenuSectionResponseItem) : Action()
    }
}
