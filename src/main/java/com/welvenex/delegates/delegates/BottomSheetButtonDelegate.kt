/*
 * Shows a BottomSheetButtonItem as a labelled, clickable row inside a delegate-based RecyclerView
 * adapter. The adapter asks isForViewType which delegate owns an item, creates rows with
 * onCreateViewHolder and fills them through onBindViewHolder, which hands the item to the
 * ViewHolder's bind. Clicks go out as ClickAction objects to the callback given in the
 * constructor.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.ItemBottomSheetButtonBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class BottomSheetButtonDelegate(
    override var actionCallback: AdapterDelegateAction.Callback?
) : AbsAdapterItemDelegate<BottomSheetButtonItem, BottomSheetButtonDelegate.ViewHolder>(), HasActionCallback {

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: BottomSheetButtonItem) : Action()
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is BottomSheetButtonItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = ItemBottomSheetButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: BottomSheetButtonItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base-class binding runs first, then this row's own label and listener are set.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val rootView: ItemBottomSheetButtonBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: BottomSheetButtonItem) {
            rootView.txtSubscribeButton.text = item.name
            // The listener is attached only if a callback exists at bind time, so a callback
            // assigned later reaches a row only after that row is bound again.
            actionCallback?.let { safeCallback ->
                rootView.root.setOnClickListener {
                    safeCallback.onAction(Action.ClickAction(item))
                }
            }
        }
    }

}
