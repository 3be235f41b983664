/*
 * Renders the row that invites the user to register a pay card. It claims
 * PaymentOptionRegisterPayCardItem items, inflates the row binding, and fills in the label, the
 * underlined button text and the icon. A tap on the button or on the whole row is sent to the
 * delegate's actionCallback as a ClickAction that carries the bound item. Assign the callback
 * before rows bind, because bind attaches listeners only when the callback is non-null.
 */
package com.welvenex.delegates.delegates

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.ItemPaymentOptionRegisterPayCardDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class PaymentOptionRegisterPayCardDelegate : AbsAdapterItemDelegate<PaymentOptionRegisterPayCardItem, PaymentOptionRegisterPayCardDelegate.ViewHolder>(),
    HasActionCallback {
    /**
     * Read when each row binds. A row keeps the callback it captured, so changing this later only
     * affects rows bound afterwards.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) = item is PaymentOptionRegisterPayCardItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(
            ItemPaymentOptionRegisterPayCardDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        item: PaymentOptionRegisterPayCardItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base handling runs first, then the holder is filled from the item.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: PaymentOptionRegisterPayCardItem) : Action()
    }

    /**
     * It is an inner class so bind can read the enclosing delegate's actionCallback.
     */
    inner class ViewHolder(val rootView: ItemPaymentOptionRegisterPayCardDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: PaymentOptionRegisterPayCardItem) {
            // With a null callback this block is skipped, so bind sets no click listeners.
            actionCallback?.run {
                rootView.actionButton.setOnClickListener {
                    onAction(Action.ClickAction(item))
                }
                rootView.root.setOnClickListener {
                    onAction(Action.ClickAction(item))
                }
            }
            rootView.actionButton.text = item.buttonText
            // The underline flag is ORed into the existing flags, so other paint flags are kept
            // and repeated binds leave it set once.
            rootView.actionButton.paintFlags =
                rootView.actionButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            rootView.label.text = item.text
            rootView.icon.setImageDrawable(item.icon)
        }
    }
}
