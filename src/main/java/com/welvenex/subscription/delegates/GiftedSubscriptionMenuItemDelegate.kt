/*
 * Renders one gifted-subscription row in a delegate-driven list. isForViewType claims
 * GiftedSubscriptionMenuItem entries, onCreateViewHolder inflates the view binding, and
 * onBindViewHolder hands the item to ViewHolder.bind. bind fills the heading and end date, styles
 * the row by paused state, and wires clicks. A click turns into a ClickAction that goes through
 * the delegate-level actionCallback, which all holders share.
 */
package com.welvenex.subscription.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.HelperFunctions
import com.welvenex.subscription.R
import com.welvenex.subscription.databinding.ItemGiftedSubscriptionMenuDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.usecases.subscription.models.isPausedSubscription
import org.jetbrains.anko.backgroundColor
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class GiftedSubscriptionMenuItemDelegate : AbsAdapterItemDelegate<GiftedSubscriptionMenuItem, GiftedSubscriptionMenuItemDelegate.ViewHolder>(),
        HasActionCallback {

    /**
     * Read only when a click happens, so a callback assigned after binding still gets clicks;
     * while null, clicks are silently dropped.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is GiftedSubscriptionMenuItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemGiftedSubscriptionMenuDelegateBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: GiftedSubscriptionMenuItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // The base bind runs first, then this row's own bind.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: GiftedSubscriptionMenuItem) : Action()
    }

    inner class ViewHolder(
            val rootView: ItemGiftedSubscriptionMenuDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: GiftedSubscriptionMenuItem) {

            rootView.run {
                tvName.text = item.giftedSubscriptionModel.subscriptionMenuHeadingText
                // endDateTime must be a full ISO local date-time with nothing after it; a trailing
                // zone offset or any other extra text makes parse throw while binding.
                val time =  LocalDateTime.parse(
                        item.giftedSubscriptionModel.endDateTime,
                        DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                // The parsed value is turned back into ISO text before formatting;
                // LocalDateTime.toString drops zero seconds, so 10:30:00 is passed on as
                // "…T10:30".
                tvSubscriptionRenewDate.text =
                        HelperFunctions.formattedLocalDateTimeText(time.toString())
                // Both branches set colour and alpha because recycled views keep the last row's
                // styling.
                if(item.giftedSubscriptionModel.isPausedSubscription) {
                    container.backgroundColor = ContextCompat.getColor(root.context, R.color.tapa)
                    root.alpha = 0.7f
                } else {
                    container.backgroundColor = ContextCompat.getColor(root.context, R.color.old_lavender)
                    root.alpha = 1.0f
                }
                // The listener is replaced on every bind so it captures the item currently shown.
                root.setOnClickListener { actionCallback?.onAction(Action.ClickAction(item)) }
            }
        }
    }
}
