/*
 * Shows one direct payment option as a list row. The adapter asks isForViewType which items belong
 * here, onCreateViewHolder inflates the row binding, and onBindViewHolder fills it from a
 * PaymentDirectOptionItem. A tap on the row reaches the shared actionCallback as a ClickAction
 * carrying the bound item, so the screen that owns the callback decides what happens next.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.ItemPaymentOptionDirectDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class PaymentDirectOptionDelegate :
    AbsAdapterItemDelegate<PaymentDirectOptionItem, PaymentDirectOptionDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    /**
     * Chosen by runtime type alone; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<out AdapterDelegateItem>, position: Int) =
        (item is PaymentDirectOptionItem)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflated with attachToParent false so the parent supplies layout params while
        // RecyclerView attaches the view itself.
        return ViewHolder(
            ItemPaymentOptionDirectDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(item: PaymentDirectOptionItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Inner so bind reads the delegate's actionCallback as it stands at bind time, not a copy
     * taken when the holder was created.
     */
    inner class ViewHolder(val rootView: ItemPaymentOptionDirectDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: PaymentDirectOptionItem) {
            // The listener is only attached when a callback is set at bind time
            actionCallback?.let {
                rootView.root.setOnClickListener { _ ->
                    it.onAction(Action.ClickAction(item))
                }
            }

            rootView.directPaymentName.text = item.directPaymentDisplayName
            rootView.icon.setImageDrawable(item.icon)
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(
            val item: PaymentDirectOptionItem
        ) : Action()
    }
}
