/*
 * Renders one subscription menu entry in an adapter-delegate RecyclerView list and reports taps on
 * it. The adapter uses isForViewType to match SubscriptionMenuItem, and onCreateViewHolder
 * inflates the view-binding layout. onBindViewHolder hands the item to ViewHolder.bind, which
 * fills in the image, title, prices and subscribed tick. Taps reach the owner only through
 * actionCallback, which must be set before binding for a row to become clickable.
 */
package com.welvenex.subscription.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.common.util.HelperFunctions
import com.welvenex.subscription.R
import com.welvenex.subscription.databinding.ItemSubscriptionMenuDelegateBinding
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.usecases.subscription.models.hasDiscount

/**
 * Implements HasActionCallback so the owner can receive Action events from the rows this delegate
 * binds.
 */
class SubscriptionMenuItemDelegate : AbsAdapterItemDelegate<SubscriptionMenuItem, SubscriptionMenuItemDelegate.ViewHolder>(), HasActionCallback {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is SubscriptionMenuItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemSubscriptionMenuDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(item: SubscriptionMenuItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // The base class handles the bind first, and then the row content is filled from the item.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Declared inner so that bind can read the enclosing delegate's actionCallback.
     */
    inner class ViewHolder(val rootView: ItemSubscriptionMenuDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        private val img = rootView.imgSubItem
        private val imgTick = rootView.imgTick
        private val tvTitle = rootView.txtSubItemTitle
        private val tvPrice = rootView.txtSubItemPrice
        private val tvPriceDisCounted = rootView.txtSubItemDiscountPrice

        fun bind(item: SubscriptionMenuItem) {
            Glide.with(rootView.root.context)
                    .load(item.subscriptionMenuItemModel.imageListUrl)
                    .placeholder(R.drawable.eh_placeholder_small)
                    .into(img)
            tvTitle.text = item.subscriptionMenuItemModel.headingText
            // The main price line always shows originalPrice inside the per-month string, whatever
            // the discount state.
            tvPrice.text = tvPrice.context.getString(
                    R.string.subscription_price_per_month_title,
                            HelperFunctions.formatCurrency(item.subscriptionMenuItemModel.originalPrice, item.subscriptionMenuItemModel.currencyCode, false)
            )
            if (item.subscriptionMenuItemModel.isSubscribed)
                imgTick.show()
            else imgTick.hide()

            // When hasDiscount holds, the second line shows the model's price inside the upgrade
            // string. Otherwise GONE removes the line from the layout.
            if (item.subscriptionMenuItemModel.hasDiscount()) {
                tvPriceDisCounted.visibility = View.VISIBLE
                tvPriceDisCounted.text = tvPrice.context.getString(
                        R.string.subscription_upgrade_value_description,
                        HelperFunctions.formatCurrency(item.subscriptionMenuItemModel.price, item.subscriptionMenuItemModel.currencyCode, false)
                )
            } else {
                tvPriceDisCounted.visibility = View.GONE
            }

            // The callback is read at bind time. If none is set, no listener is attached here. If
            // one is set, each click sends a ClickAction carrying this item, and this listener
            // replaces any from an earlier bind.
            actionCallback?.let {
                rootView.root.setOnClickListener { _ ->
                    it.onAction(Action.ClickAction(item))
                }
            }
        }


    }

    /**
     * Sealed so that a callback can handle every row event exhaustively. ClickAction is its only
     * case.
     */
    sealed class Action: AdapterDelegateAction {
        data class ClickAction(val item: SubscriptionMenuItem) : Action()
    }
}
