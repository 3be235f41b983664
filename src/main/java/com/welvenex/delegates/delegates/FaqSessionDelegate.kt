/*
 * Shows FAQ sections as rows, reusing the section-item layout binding of the FAQ menu delegate but
 * fed by SectionModel. isForViewType claims FaqSessionItem instances, onCreateViewHolder inflates
 * the binding, and bind writes the section name into the label. When actionCallback is set at bind
 * time, a tap sends a ClickAction holding the SectionModel.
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
import welvenex.core.usecases.faq.SectionModel

class FaqSessionDelegate : AbsAdapterItemDelegate<FaqSessionItem, FaqSessionDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int,
    ) =
        item is FaqSessionItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val rootView: ItemFaqSectionDelegateBinding =
            ItemFaqSectionDelegateBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(
        item: FaqSessionItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // The base-class binding runs first, then the ViewHolder fills its views.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemFaqSectionDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: FaqSessionItem) {
            with(rootView) {
                label.text = item.sectionModel.name
                // Without a callback at bind time no listener is attached; the callback captured
                // here is the one a later tap uses.
                actionCallback?.let { callback ->
                    root.setOnClickListener {
                        callback.onAction(Action.ClickAction(item.sectionModel))
                    }
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: SectionModel) : Action()
    }
}
