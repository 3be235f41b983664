/*
 * Shows a payment card row and reports taps on its action button. onBindViewHolder runs the base
 * bind, then ViewHolder.bind fills the title, label, icon and the optional masked card number from
 * the PayCardItem. Button taps reach actionCallback as Action.ClickAction carrying the bound item,
 * and are dropped when no callback is set.
 */
package com.welvenex.delegates.delegates

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemPayCardDelegateBinding
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class PayCardDelegate : AbsAdapterItemDelegate<PayCardItem, PayCardDelegate.ViewHolder>(),
    HasActionCallback {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) = item is PayCardItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(ItemPayCardDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        item: PayCardItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemPayCardDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: PayCardItem) = with(rootView) {
            // Unlike NoCouponsDelegate, this passes backgroundColor straight to setBackgroundColor
            // as a color value and does not resolve it as a resource id.
            root.setBackgroundColor(item.backgroundColor)
            
            title.text = item.title
            label.text = item.label
            item.selectedPayment?.let { selectedPayment ->
                currentPayment.show()
                currentPayment.text = selectedPayment.cardNumberMasked
            } ?: run {
                currentPayment.visibility = View.GONE
            }

            icon.setImageResource(item.icon)

            actionButton.text = item.actionButton
            // OR-ing the flag keeps the other paint flags, and binding a recycled holder again
            // leaves the result unchanged.
            actionButton.paintFlags =
                actionButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            actionButton.show()
            // The listener is replaced on every bind, so the captured item always matches the
            // row's current data.
            actionButton.setOnClickListener {
                actionCallback?.onAction(Action.ClickAction(item))
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val payCardItem: PayCardItem) : Action()
    }
}
