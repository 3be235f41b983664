/*
 * Binds a card balance row made of the formatted balance, an optional top-up-another section and
 * click handlers that report typed actions. Each bind formats the balance, shows or hides the
 * extra section from the constructor flag, and passes the balance view to an optional animation
 * callback. It then wires the three clickable areas to the delegate's action callback. Any
 * exception during binding is printed and the whole row is hidden instead of showing partial data.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.databinding.ItemCardBalanceDelegateBinding
import com.welvenex.delegates.items.CardBalanceItem
import welvenex.common.extensions.hide
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.GetViewTobeAnimatedCallback
import welvenex.common.ui.adapterdelegates.HasActionCallback

/**
 * topUpAnother decides, for each delegate instance, whether every row shows the top-up-other
 * layout.
 */
class CardBalanceDelegate(
    val getViewTobeAnimatedCallback: GetViewTobeAnimatedCallback? = null,
    val topUpAnother: Boolean = true
) :
    AbsAdapterItemDelegate<CardBalanceItem, CardBalanceDelegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean =
        item is CardBalanceItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            ItemCardBalanceDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        item: CardBalanceItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemCardBalanceDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(cardBalanceItem: CardBalanceItem) {
            try {
                rootView.balance.text = HelperFunctions.formatCurrency(
                    cardBalanceItem.balance, cardBalanceItem.currency, true
                )
                rootView.topUpOtherLayout.visibility = if (topUpAnother) View.VISIBLE else View.GONE
                // Called on every bind, so the callback receives the balance view of whichever row
                // was bound most recently.
                getViewTobeAnimatedCallback?.setViewToBeAnimated(rootView.balance)
                // With no callback set, no click listeners are attached in this bind.
                actionCallback?.let { cb ->
                    rootView.topUpButton.setOnClickListener {
                        cb.onAction(Action.ClickTopUpAction(cardBalanceItem))
                    }
                    rootView.infoLayout.setOnClickListener {
                        cb.onAction(Action.ClickInfoAction(cardBalanceItem))
                    }
                    rootView.topUpOtherLayout.setOnClickListener {
                        cb.onAction(Action.ClickTopUpOtherAction(cardBalanceItem))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Hides the row rather than leaving it half bound when formatting or view setup
                // throws.
                rootView.root.hide()
            }
        }
    }

    /**
     * Each action carries the bound item so the receiver knows which card was tapped.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickTopUpAction(val item: CardBalanceItem) : Action()
        data class ClickInfoAction(val item: CardBalanceItem) : Action()
        data class ClickTopUpOtherAction(val item: CardBalanceItem) : Action()
    }
}
