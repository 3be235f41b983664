/*
 * Shows a saved payment card with its issuer, masked number, icon and a preferred-card check mark.
 * onCreateViewHolder inflates ItemPaymentCardDelegateBinding, and onBindViewHolder hands each
 * PaymentCardItem to ViewHolder.bind. A tap on the whole row becomes ClickPreferredCard and a tap
 * on removeCard becomes ClickRemoveCard. Both go to actionCallback and are dropped when no
 * callback is set.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemPaymentCardDelegateBinding
import com.welvenex.delegates.items.PaymentCardItem
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class PaymentCardDelegate :
    AbsAdapterItemDelegate<PaymentCardItem, PaymentCardDelegate.ViewHolder>(), HasActionCallback {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is PaymentCardItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPaymentCardDelegateBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: PaymentCardItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // payloads are ignored, so even a partial update rebinds the whole row.
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemPaymentCardDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        fun bind(paymentCardItem: PaymentCardItem) {
            rootView.apply {
                preferredCard.apply {
                    // The check mark is display-only and does not handle taps itself. Choosing a
                    // preferred card goes through root's listener instead.
                    isClickable = false
                    isChecked = paymentCardItem.preferred
                    // When showCheckMark is false the mark is GONE, not INVISIBLE, so it takes no
                    // space. For example, with preferred=true and showCheckMark=false, isChecked
                    // is still set but nothing shows.
                    isGone = !paymentCardItem.showCheckMark
                }

                issuer.text = paymentCardItem.cardIssuer
                cardNumberMasked.text = paymentCardItem.cardNumberMasked

                icon.setImageDrawable(paymentCardItem.icon)

                // Listeners are set on every bind, so each click reports the item this recycled
                // holder currently shows.
                root.setOnClickListener {
                    actionCallback?.onAction(Action.ClickPreferredCard(paymentCardItem))
                }

                removeCard.setOnClickListener {
                    actionCallback?.onAction(Action.ClickRemoveCard(paymentCardItem))
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickPreferredCard(val paymentCardItem: PaymentCardItem) : Action()
        data class ClickRemoveCard(val paymentCardItem: PaymentCardItem) : Action()
    }
}
