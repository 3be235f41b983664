/*
 * Renders a ButtonRoundedItem as a tappable button whose text, margins, background color and
 * enabled look are set from the item on every bind. Margins go on the root's layout params, and a
 * tap anywhere on the root sends a ClickButton action to the delegate's callback.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.ItemButtonRoundedDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

import org.jetbrains.anko.backgroundColor

/**
 * Use by pass by margin to item view
 * */
class ButtonRoundedDelegate :
    AbsAdapterItemDelegate<ButtonRoundedItem, ButtonRoundedDelegate.ViewHolder>(), HasActionCallback {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) = item is ButtonRoundedItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemButtonRoundedDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ButtonRoundedItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemButtonRoundedDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(buttonItem: ButtonRoundedItem) {
            rootView.button.text = buttonItem.text

            // The cast requires the parent to give its children margin-capable params. A null
            // margin keeps the current value, and assigning lp back makes the view lay out again
            // with the new margins.
            val lp = rootView.root.layoutParams as ViewGroup.MarginLayoutParams
            buttonItem.marginStart?.let { lp.marginStart = it }
            buttonItem.marginEnd?.let { lp.marginEnd = it }
            buttonItem.marginBottom?.let { lp.bottomMargin = it }
            buttonItem.marginTop?.let { lp.topMargin = it }
            rootView.root.layoutParams = lp

            buttonItem.backgroundColor?.let { rootView.root.backgroundColor = it }

            // True gives full opacity. False and a missing flag both disable the button and fade
            // the button and root to 0.5 alpha, so only an explicit true gives the enabled look.
            buttonItem.isEnabled?.let {
                rootView.button.isEnabled = it
                rootView.button.alpha = if (it) 1f else 0.5f
                rootView.root.alpha = if (it) 1f else 0.5f
            } ?: run {
                rootView.button.isEnabled = false
                rootView.button.alpha = 0.5f
                rootView.root.alpha = 0.5f
            }

            // The listener sits on the root rather than the button and is replaced on each bind so
            // that it carries the current item.
            rootView.root.setOnClickListener {
                actionCallback?.onAction(Action.ClickButton(buttonItem, it))
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickButton(val item: ButtonRoundedItem, val view: View): Action()
    }
}
