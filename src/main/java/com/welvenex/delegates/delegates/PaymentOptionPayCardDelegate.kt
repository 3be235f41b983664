/*
 * Shows a saved payment card as a list row with its issuer, masked number and icon. The adapter
 * routes PaymentOptionPayCardItem instances here by type. onCreateViewHolder inflates the row
 * binding, and onBindViewHolder calls the base delegate before bind fills the views. Row taps
 * reach the shared actionCallback as a ClickAction holding the bound item.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.ItemPaymentOptionPayCardDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class PaymentOptionPayCardDelegate :
    AbsAdapterItemDelegate<PaymentOptionPayCardItem, PaymentOptionPayCardDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    /**
     * Only the item's runtime type decides; items and position are unused.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<out AdapterDelegateItem>, position: Int) =
        (item is PaymentOptionPayCardItem)

    /**
     * attachToParent is false because RecyclerView adds the view to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemPaymentOptionPayCardDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: PaymentOptionPayCardItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Inner, so the click listener uses the delegate's actionCallback as it stands when bind runs.
     */
    inner class ViewHolder(val rootView: ItemPaymentOptionPayCardDelegateBinding):
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: PaymentOptionPayCardItem) {
            // The listener is only attached when a callback is set at bind time
            actionCallback?.let {
                rootView.root.setOnClickListener { _ ->
                    it.onAction(Action.ClickAction(item))
                }
            }

            rootView.issuer.text = item.cardIssuer
            rootView.cardNumberMasked.text = item.cardNumberMasked
            rootView.icon.setImageDrawable(item.icon)
        }
    }

    /**
     * Sealed so a callback handling these actions can use an exhaustive when; as a data class,
     * ClickAction compares equal when the items it holds are equal.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(
            val item: PaymentOptionPayCardItem
        ) : Action()
    }
}
