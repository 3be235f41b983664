/*
 * Renders FikaCouponItem rows in a delegate-based list. isForViewType claims items by type,
 * onCreateViewHolder inflates the coupon layout, and onBindViewHolder runs the base bind before
 * the holder fills its views. The holder loads the coupon image with Glide, copies three text
 * fields, and shows the out-of-stock marker by comparing the price with the available points. The
 * delegate also exposes an action callback slot and a ClickAction that carries the coupon.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemFikaCouponBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.usecases.shop.FikaHouseExchangableCoupons

class FikaCouponItemDelegate : AbsAdapterItemDelegate<FikaCouponItem, FikaCouponItemDelegate.ViewHolder>(), HasActionCallback {

    /**
     * Starts null, so nothing receives this delegate's actions until a callback is assigned.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Only the runtime type decides the match; the list and position are not consulted.
        return item is FikaCouponItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Passing false leaves attaching the row to the RecyclerView, while the parent still
        // supplies layout params.
        val view =
            ItemFikaCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: FikaCouponItem,
        viewHolder: FikaCouponItemDelegate.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val rootView: ItemFikaCouponBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: FikaCouponItem) {
            Glide.with(rootView.root.context)
                .load(item.fikaHouseExchangableCoupons.imageUrl)
                .into(rootView.ivCouponImage)
                .onLoadFailed(ContextCompat.getDrawable(rootView.root.context, R.drawable.eh_placeholder_tiny))

            rootView.headingText.text = item.fikaHouseExchangableCoupons.headingText
            rootView.subHeadingText.text = item.fikaHouseExchangableCoupons.subHeadingText
            rootView.descriptionText.text = item.fikaHouseExchangableCoupons.descriptionText

            // The marker shows only when the price is strictly greater than the points: a price of
            // 50 with 50 points hides it, and 51 shows it.
            rootView.outOfStock.isVisible = item.fikaHouseExchangableCoupons.priceInPunches > item.availableFikaPoints
        }
    }

    /**
     * ClickAction carries the inner coupon model rather than the wrapping FikaCouponItem.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(
            val item: FikaHouseExchangableCoupons,
        ) : Action()
    }
}
