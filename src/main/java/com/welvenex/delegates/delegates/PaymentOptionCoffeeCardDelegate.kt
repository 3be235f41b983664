/*
 * Shows a coffee card payment option as a list row with an underlined action button. Rows are
 * matched by type, inflated from their binding and filled from a PaymentOptionCoffeeCardItem on
 * each bind. Two separate actions flow to the shared actionCallback, each carrying the bound item:
 * tapping the row sends ClickAction, and tapping the button sends TopUpAction. This lets the
 * callback's owner tell a selection from a top-up request.
 */
package com.welvenex.delegates.delegates

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.ItemPaymentOptionCoffeeCardDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class PaymentOptionCoffeeCardDelegate :
    AbsAdapterItemDelegate<PaymentOptionCoffeeCardItem, PaymentOptionCoffeeCardDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    /**
     * Matches on runtime type alone; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<out AdapterDelegateItem>, position: Int) =
        (item is PaymentOptionCoffeeCardItem)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemPaymentOptionCoffeeCardDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: PaymentOptionCoffeeCardItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Inner so bind sees whatever actionCallback the delegate holds at the moment of binding.
     */
    inner class ViewHolder(val rootView: ItemPaymentOptionCoffeeCardDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: PaymentOptionCoffeeCardItem) {
            // The listeners are only attached when a callback is set at bind time
            actionCallback?.let {
                rootView.root.setOnClickListener { _ ->
                    it.onAction(Action.ClickAction(item))
                }
                // The button has its own listener, so its taps produce TopUpAction instead of the
                // row's ClickAction.
                rootView.actionButton.setOnClickListener { _ ->
                    it.onAction(Action.TopUpAction(item))
                }
            }

            rootView.actionButton.text = item.buttonText
            // ORing keeps the existing paint flags and only adds underline; repeated binds of a
            // recycled holder leave the bit set once.
            rootView.actionButton.paintFlags = rootView.actionButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            rootView.label.text = item.text
            rootView.icon.setImageDrawable(item.icon)
        }
    }

    /**
     * Sealed so a callback can handle ClickAction and TopUpAction in an exhaustive when.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(
            val item: PaymentOptionCoffeeCardItem
        ) : Action()

        data class TopUpAction(
            val item: PaymentOptionCoffeeCardItem
        ) : Action()
    }
}
