/*
 * Renders SubscriptionMenuItem rows in a delegate-based list: isForViewType claims those items,
 * onCreateViewHolder inflates the row layout, and onBindViewHolder fills it through the
 * ViewHolder. A row shows the image and heading. It then shows either an active-subscription label
 * with a bullet point or the formatted price, plus the original price when a non-subscribed item
 * is discounted. Clicks are reported as ClickAction through actionCallback, which is read at each
 * bind, so it must be set before rows are bound for a listener to be attached.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvenex.common.util.HelperFunctions
import com.welvenex.profile.R
import com.welvenex.subscription.util.Extensions.showOriginalPrice

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.usecases.subscription.models.hasDiscount

class SubscriptionMenuItemDelegate :
    AbsAdapterItemDelegate<SubscriptionMenuItem, SubscriptionMenuItemDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * Set by the host; a null value at bind time means that bind attaches no click listener.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is SubscriptionMenuItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val rootView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_subscription_menu_delegate, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(
        item: SubscriptionMenuItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base bind runs first, then the row's own views are filled for this item.
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    sealed class Action : AdapterDelegateAction {
        /**
         * Carries the clicked item so the callback can read its subscription model.
         */
        data class ClickAction(val item: SubscriptionMenuItem) : Action()
    }

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val img: AppCompatImageView = rootView.findViewById(R.id.img_sub_item)
        private val tvTitle: AppCompatTextView = rootView.findViewById(R.id.txt_sub_item_title)
        private val tvPrice: AppCompatTextView = rootView.findViewById(R.id.txt_sub_item_price)
        private val tvOriginalPrice: AppCompatTextView = rootView.findViewById(R.id.txt_sub_item_original_price)
        private val vBulletPoint: View = rootView.findViewById(R.id.view_bullet_point)

        fun bind(item: SubscriptionMenuItem) {
            // The placeholder drawable shows in the image view until the loaded image replaces it.
            Glide.with(rootView.context)
                .load(item.subscriptionMenuItemModel.imageListUrl)
                .placeholder(R.drawable.im_placeholder)
                .into(img)

            tvTitle.text = item.subscriptionMenuItemModel.headingText

            // Both branches set the bullet and the price text, because a recycled row would
            // otherwise keep the previous item's state.
            if (item.subscriptionMenuItemModel.isSubscribed) {
                vBulletPoint.visibility = View.VISIBLE
                tvPrice.text = rootView.context.getString(R.string.subscription_active)
            } else {
                vBulletPoint.visibility = View.GONE
                tvPrice.text = HelperFunctions.formatCurrency(
                    item.subscriptionMenuItemModel.price,
                    item.subscriptionMenuItemModel.currencyCode,
                    false
                )
            }

            // Show the original price when a non-subscribed item has a discount
            if (!item.subscriptionMenuItemModel.isSubscribed && item.subscriptionMenuItemModel.hasDiscount()) {
                // Only applied for a discounted, non-subscribed item; other items hide this
                // view, since rows are recycled.
                tvOriginalPrice.visibility = View.VISIBLE
                tvOriginalPrice.showOriginalPrice(item.subscriptionMenuItemModel)
            } else {
                tvOriginalPrice.visibility = View.GONE
            }

            // The listener captures this item, so each bind replaces the row's previous listener
            // with one for the current item.
            actionCallback?.let { ac ->
                rootView.setOnClickListener {
                    ac.onAction(Action.ClickAction(item))
                }
            }
        }
    }
}
