/*
 * Adapter delegate that lists subscription periods, one SubscriptionPeriodItem per row, showing
 * its period-with-price text. When a callback is present at bind time, tapping a row writes that
 * row's adapter position into the item's selectedPeriod and then sends a ClickAction with the
 * item, so the receiver reads the chosen position from the item itself.
 */
package com.welvenex.sendgift.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.sendgift.databinding.ItemSubscriptionPeriodBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class SubscriptionPeriodDelegate :
    AbsAdapterItemDelegate<SubscriptionPeriodItem, SubscriptionPeriodDelegate.ViewHolder>(),
    HasActionCallback {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem?>,
        position: Int
    ) = item is SubscriptionPeriodItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemSubscriptionPeriodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun onBindViewHolder(item: SubscriptionPeriodItem, holder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(private val rootView: ItemSubscriptionPeriodBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: SubscriptionPeriodItem) {
            rootView.tvPeriod.text = item.subscriptionPeriodWithPrice
            // The listener is attached only if actionCallback is non-null when the row binds; a
            // callback set later has no effect until the row is bound again.
            actionCallback?.let { callback ->
                rootView.root.setOnClickListener {
                    // This is written before onAction so the receiver sees the tapped position,
                    // e.g. the third row stores 2.
                    item.selectedPeriod = adapterPosition
                    callback.onAction(Action.ClickAction(item))
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: SubscriptionPeriodItem) : Action()
    }
}
