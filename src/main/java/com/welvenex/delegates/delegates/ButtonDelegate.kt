/*
 * Renders a ButtonItem as a single button whose text, background color and enabled state come from
 * the item. A tap becomes a ClickButton action sent to whatever callback the delegate holds.
 * Placement is left to the layout's own constraints.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.ItemButtonDelegateBinding
import com.welvenex.delegates.items.ButtonItem

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

import org.jetbrains.anko.backgroundColor

/**
 * Use by setup the layout constraint by yourself
 * */
class ButtonDelegate :
    AbsAdapterItemDelegate<ButtonItem, ButtonDelegate.ViewHolder>(), HasActionCallback {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) = item is ButtonItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemButtonDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ButtonItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemButtonDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(buttonItem: ButtonItem) {
            rootView.button.text = buttonItem.text

            // A null color or enabled flag leaves the view unchanged, so a recycled holder keeps
            // the value set for its previous item.
            buttonItem.backgroundColor?.let { rootView.root.backgroundColor = it }

            buttonItem.isEnabled?.let(rootView.button::setEnabled)

            // Set again on each bind so the listener captures the current item. actionCallback is
            // read at tap time, so a callback set later still applies, and a null one drops the
            // tap.
            rootView.button.setOnClickListener {
                actionCallback?.onAction(Action.ClickButton(buttonItem, it))
            }
        }
    }

    /**
     * Actions this delegate emits. ClickButton carries both the item and the tapped view.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickButton(val item: ButtonItem, val view: View): Action()
    }
}
