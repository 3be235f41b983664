/*
 * Shows clickable link rows in a RecyclerView that is built from adapter delegates. isForViewType
 * claims WebViewLinkItem entries, onCreateViewHolder inflates the row binding, and
 * onBindViewHolder fills it through the inner ViewHolder. A tap is reported through actionCallback
 * as a ClickAction that carries the bound item. The callback has to be set before rows bind,
 * because a row only gets a click listener if the callback is non-null at bind time.
 */
package com.welvenex.map.delegates

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.map.databinding.ItemWeblinkDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class WebViewLinkDelegate :
    AbsAdapterItemDelegate<WebViewLinkItem, WebViewLinkDelegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) = item is WebViewLinkItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemWeblinkDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: WebViewLinkItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * The ViewHolder is inner so that bind can read the delegate's current actionCallback.
     */
    inner class ViewHolder(val rootView: ItemWeblinkDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: WebViewLinkItem) {
            rootView.tvHyperLink.text = item.hyperLinkText
            // OR-ing adds the underline while keeping the flags already set, so binding the row
            // again changes nothing.
            rootView.tvHyperLink.paintFlags = rootView.tvHyperLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            actionCallback?.let {
                rootView.root.setOnClickListener { v -> it.onAction(Action.ClickAction(item)) }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: WebViewLinkItem) : Action()
    }
}
