/*
 * Shows a BottomSheetCloseButtonItem as a labelled, clickable row in a delegate-based RecyclerView
 * adapter, with the same flow as the plain button delegate. isForViewType claims the item,
 * onCreateViewHolder inflates its binding, and onBindViewHolder runs the base binding and then the
 * ViewHolder's bind. A click sends a ClickAction that wraps the close-button item, so callers can
 * tell it apart from a plain button click by its type.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.ItemBottomSheetCloseButtonBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class BottomSheetCloseButtonDelegate(
    override var actionCallback: AdapterDelegateAction.Callback?
) : AbsAdapterItemDelegate<BottomSheetCloseButtonItem, BottomSheetCloseButtonDelegate.ViewHolder>(), HasActionCallback {

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: BottomSheetCloseButtonItem) : Action()
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is BottomSheetCloseButtonItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view =
            ItemBottomSheetCloseButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: BottomSheetCloseButtonItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base binding runs first, then the label and the listener are set.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val rootView: ItemBottomSheetCloseButtonBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: BottomSheetCloseButtonItem) {
            rootView.txtSubscribeButton.text = item.name
            // With no callback at bind time, no click listener is set, and a callback assigned
            // afterwards only takes effect on the next bind.
            actionCallback?.let { safeCallback ->
                rootView.root.setOnClickListener {
                    safeCallback.onAction(Action.ClickAction(item))
                }
            }
        }
    }

}
