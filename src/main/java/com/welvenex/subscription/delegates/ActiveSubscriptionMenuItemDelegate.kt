/*
 * Shows an active subscription as one row of a RecyclerView built from adapter delegates.
 * isForViewType claims ActiveSubscriptionMenuItem entries, onCreateViewHolder inflates the row
 * binding, and onBindViewHolder hands the item to ViewHolder.bind. bind picks the icon and the
 * title (with or without price) from whether a gifted key is present. It then fills the renewal
 * label and end date, colours the container by paused state, and wires a click that sends a
 * ClickAction through the delegate's shared actionCallback.
 */
package com.welvenex.subscription.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.HelperFunctions
import com.welvenex.subscription.R
import com.welvenex.subscription.databinding.ItemActiveSubscriptionMenuDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.usecases.subscription.models.SubscriptionItemModel
import welvenex.core.usecases.subscription.models.getMenuSubscriptionItem
import welvenex.core.usecases.subscription.models.isPausedSubscription

class ActiveSubscriptionMenuItemDelegate :
    AbsAdapterItemDelegate<ActiveSubscriptionMenuItem, ActiveSubscriptionMenuItemDelegate.ViewHolder>(), HasActionCallback {

    /**
     * The click listener reads this field when the click happens, not at bind time, so a callback
     * assigned after binding still gets clicks; while it is null, clicks are dropped.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Any subclass of the open ActiveSubscriptionMenuItem also matches, because this is an
        // is-check.
        return item is ActiveSubscriptionMenuItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val itemBinding = ItemActiveSubscriptionMenuDelegateBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        item: ActiveSubscriptionMenuItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base handling runs first; bind then sets every view this row uses.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * The only action this row emits is ClickAction, which carries the whole item so the handler
     * can read both the subscription and the grouped list.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: ActiveSubscriptionMenuItem) : Action()
    }

    /**
     * Declared inner so bind can reach the outer delegate's actionCallback.
     */
    inner class ViewHolder(
        val rootView: ItemActiveSubscriptionMenuDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: ActiveSubscriptionMenuItem) {

            // A non-empty giftedSubscriptionKey marks a gifted subscription, which gets the gift
            // icon and a heading without a price. Any other subscription gets the ellipse icon and
            // a price when one can be found.
            if (item.subscriptionItemModel.giftedSubscriptionKey.isNotEmpty()) {
                rootView.ivSubscriptionType.setImageDrawable(
                    ContextCompat.getDrawable(
                        rootView.root.context,
                        R.drawable.ic_gifted_subscription
                    )
                )
                showNameAndPrice(item = item, appendPrice = false)
            } else {
                rootView.ivSubscriptionType.setImageDrawable(
                    ContextCompat.getDrawable(
                        rootView.root.context,
                        R.drawable.ic_ellipse_icon
                    )
                )
                showNameAndPrice(item = item, appendPrice = true)
            }
            setSubscriptionDetails(rootView, item.subscriptionItemModel)
            // Each bind sets a new listener that replaces the one left by the holder's previous
            // item, so a click always reports the item bound last.
            rootView.root.setOnClickListener {
                actionCallback?.onAction(Action.ClickAction(item))
            }
        }

        private fun showNameAndPrice(
            item: ActiveSubscriptionMenuItem,
            appendPrice: Boolean
        ) {
            if (appendPrice) {
                // The plain heading is written first as a fallback, so the row still has a title
                // when the lookup yields null or lacks a price or currency.
                rootView.tvName.text =
                    item.subscriptionItemModel.subscriptionMenuHeadingText

                // Price and currency come from two separate getMenuSubscriptionItem lookups
                // against the same groupedSubscriptionList.
                val subscriptionPrice =
                    item.subscriptionItemModel.getMenuSubscriptionItem(
                        item.groupedSubscriptionList
                    )?.price

                val subscriptionCurrencyCode =
                    item.subscriptionItemModel.getMenuSubscriptionItem(
                        item.groupedSubscriptionList
                    )?.currencyCode

                // The fallback heading is replaced only when price and currency are both non-null.
                // A heading "Gold" then becomes "Gold", a space, and the amount formatted with no
                // decimals.
                subscriptionPrice?.let { price ->
                    subscriptionCurrencyCode?.let { currency ->
                        rootView.tvName.text =
                            item.subscriptionItemModel.subscriptionMenuHeadingText +
                                    " " +
                                    HelperFunctions.formatCurrency(
                                        amount = price,
                                        currencyCode = currency,
                                        includeDecimals = false

                                    )
                    }
                }
            } else
                rootView.tvName.text =
                    item.subscriptionItemModel.subscriptionMenuHeadingText
        }

        private fun setSubscriptionDetails(
            rootView: ItemActiveSubscriptionMenuDelegateBinding,
            subscriptionItemModel: SubscriptionItemModel
        ) {
            // autoRenewal only chooses the label wording (renews versus ends). The date shown
            // beside it is endDateTime in both cases.
            if (subscriptionItemModel.autoRenewal) {
                rootView.tvSubscriptionRenewDateLabel.text = rootView.root.context
                    .getString(R.string.subscription_renew)
            } else {
                rootView.tvSubscriptionRenewDateLabel.text = rootView.root.context
                    .getString(R.string.subscription_duration_ends)
            }
            rootView.tvSubscriptionRenewDate.text =
                HelperFunctions.formattedLocalDateTimeText(subscriptionItemModel.endDateTime)

            // Paused subscriptions get the tapa background and all others get dark_green; only the
            // dark_green branch sets alpha to 1f.
            if (subscriptionItemModel.isPausedSubscription) {
                rootView.container.setBackgroundColor(
                    ContextCompat.getColor(
                        rootView.root.context,
                        R.color.tapa
                    )
                )
            } else {
                rootView.container.setBackgroundColor(
                    ContextCompat.getColor(
                        rootView.root.context,
                        R.color.dark_green
                    )
                )
                rootView.container.alpha = 1f
            }
        }
    }
}
