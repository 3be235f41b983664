/*
 * Shows vertical wallet coupon rows in a RecyclerView through an adapter-delegate framework. The
 * delegate claims any VerticalCouponItem, inflates one binding per holder, and each bind resets
 * the holder's views from the item. Clicks on the two activation buttons and the more-info
 * container become Action values sent to actionCallback. The coupon-type icon comes from one of
 * three shared CouponTypeSpec constants, picked per item by its gift/offer checks.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemVerticalWalletCouponDelegateBinding
import com.welvenex.delegates.items.VerticalCouponItem
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import org.koin.core.component.KoinComponent

class WalletVerticalCouponDelegate :
    AbsAdapterItemDelegate<VerticalCouponItem, WalletVerticalCouponDelegate.ViewHolder>(),
    HasActionCallback, KoinComponent {

    /**
     * Null until the owner assigns it. Listeners read it at click time with a safe call, so clicks
     * before it is set are silently dropped.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    /**
     * Both actions carry the bound item and the row's root view, not the view that was tapped.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickCard(val couponItem: VerticalCouponItem, val view: View) : Action()
        data class ClickButton(val couponItem: VerticalCouponItem, val view: View) : Action()
    }

    /**
     * The match is decided only by the item's type; the list and position are not consulted.
     */
    override fun isForViewType(
        item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int
    ): Boolean = item is VerticalCouponItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(
            ItemVerticalWalletCouponDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    /**
     * Payloads are ignored, so a partial update still runs a full bind.
     */
    override fun onBindViewHolder(
        item: VerticalCouponItem, viewHolder: ViewHolder, payloads: MutableList<Any>
    ) = viewHolder.bind(item)

    inner class ViewHolder(
        val rootView: ItemVerticalWalletCouponDelegateBinding,
    ) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(couponItem: VerticalCouponItem) {
            rootView.loadingHolder.isVisible = couponItem.isLoading

            Glide.with(rootView.root.context)
                .load(couponItem.imageUrl)
                .into(rootView.image)

            rootView.title.text = couponItem.title

            // When expiresText is null the expires view is hidden, so a recycled holder never
            // shows the previous item's text.
            val expiresText = couponItem.expiresText
            if (expiresText != null) {
                rootView.expires.text = expiresText
                rootView.expires.show()
            } else {
                rootView.expires.hide()
            }

            // The colour is set in both branches so a recycled holder never keeps the expires-soon
            // colour. It is applied even when the view was just hidden.
            if (couponItem.isAboutToExpire) {
                rootView.expires.setTextColor(
                    ContextCompat.getColor(
                        rootView.root.context,
                        R.color.coupon_expires_soon
                    )
                )
            } else {
                rootView.expires.setTextColor(
                    ContextCompat.getColor(
                        rootView.root.context,
                        R.color.eh_black
                    )
                )
            }

            setupCouponActivateButton(couponItem.isActivated)
            setupCouponType(couponItem, couponItem.couponTypeLabel)

            // Listeners are replaced on every bind and capture the current couponItem, so a
            // recycled holder reports the item it was bound to last.
            rootView.btnActivate.setOnClickListener {
                actionCallback?.onAction(Action.ClickButton(couponItem, rootView.root))
            }

            // This sends the same ClickButton as btnActivate, so the receiver can tell the states
            // apart only from the item's isActivated, not from the action.
            rootView.btnActivated.setOnClickListener {
                actionCallback?.onAction(Action.ClickButton(couponItem, rootView.root))
            }

            rootView.containerMoreInfo.setOnClickListener {
                actionCallback?.onAction(Action.ClickCard(couponItem, rootView.root))
            }
        }

        // Exactly one of the two buttons is visible after this, which matches the activation
        // state.
        private fun setupCouponActivateButton(isActivated: Boolean) {
            if (isActivated) {
                rootView.btnActivated.show()
                rootView.btnActivate.hide()
            } else {
                rootView.btnActivate.show()
                rootView.btnActivated.hide()
            }
        }

        // The label text comes from the caller, and only the spec's imageRes is applied here.
        private fun setupCouponType(
            couponItem: VerticalCouponItem,
            couponTypeLabel: String,
        ) {
            val couponTypeSpec = couponItem.toCouponTypeSpec()
            rootView.couponTypeText.text = couponTypeLabel
            rootView.couponTypeImage.setImageResource(couponTypeSpec.imageRes)
        }
    }

    private data class CouponTypeSpec(
        val foregroundColorRes: Int,
        val backgroundDrawableRes: Int,
        val imageRes: Int
    )

    /**
     * Gift is checked before offer, so an item passing both checks gets giftSpec. Any item passing
     * neither falls back to subscriptionSpec.
     */
    private fun VerticalCouponItem.toCouponTypeSpec(): CouponTypeSpec = when {
        isGift() -> giftSpec
        isOffer() -> offerSpec
        else -> subscriptionSpec
    }

    /**
     * These immutable specs are shared by all holders and delegate instances, so no per-bind
     * allocation is needed.
     */
    companion object {
        private val giftSpec = CouponTypeSpec(
            R.color.coupon_type_gift_foreground,
            R.drawable.bg_coupon_type_gift,
            R.drawable.ic_gift_coupons
        )
        private val offerSpec = CouponTypeSpec(
            R.color.coupon_type_offer_foreground,
            R.drawable.bg_coupon_type_offer,
            R.drawable.ic_offer_coupons
        )
        private val subscriptionSpec = CouponTypeSpec(
            R.color.coupon_type_subscription_foreground,
            R.drawable.bg_coupon_type_subscription,
            R.drawable.ic_subscription_coupons
        )
    }
}
