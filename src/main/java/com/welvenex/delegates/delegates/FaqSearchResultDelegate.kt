/*
 * Shows FAQ search results in a RecyclerView: isForViewType claims FaqSearchResult items,
 * onCreateViewHolder inflates the search-result layout, and each bound ViewHolder sets the title
 * text. Every row gets a click listener that sends a ClickAction with the result's SectionModel to
 * the host through actionCallback.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemFaqSearchResultBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.usecases.faq.SectionModel

class FaqSearchResultDelegate : AbsAdapterItemDelegate<FaqSearchResult, FaqSearchResultDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * Assigned by the host; unlike the two section delegates, a null value here still leaves rows
     * clickable, but taps report nothing.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int,
    ) =
        item is FaqSearchResult

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val rootView: ItemFaqSearchResultBinding =
            ItemFaqSearchResultBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(
        item: FaqSearchResult,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemFaqSearchResultBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(faqSearchResult: FaqSearchResult) {
            with(rootView) {
                tvTitle.text = faqSearchResult.title
                // The callback is looked up when the tap happens, not at bind time, so assigning
                // actionCallback after binding still takes effect; a null callback makes the tap
                // do nothing.
                rootView.root.setOnClickListener {
                    actionCallback?.onAction(Action.ClickAction(faqSearchResult.sectionModel))
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: SectionModel) : Action()
    }

}
