/*
 * Renders each CouponItem as a card inside a RecyclerView and reports taps back through an
 * optional action callback. onCreateViewHolder inflates the layout and picks the root's width from
 * the adapter's item count, and ViewHolder.bind then fills the card from the item. The coupon type
 * resolves to one of three resource specs held in the companion object. Taps become Action values
 * passed to actionCallback, which must be set by the owner of the delegate for clicks to have any
 * effect.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemCouponDelegateBinding
import com.welvenex.delegates.items.CouponItem
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.utils.getDpToPx
import welvenex.common.ui.utils.screenWidth
import org.koin.core.component.KoinComponent

/**
 * Serves any item that is a CouponItem and builds its own ViewHolder; the owner assigns
 * actionCallback to receive the card's taps.
 */
class CouponDelegate : AbsAdapterItemDelegate<CouponItem, CouponDelegate.ViewHolder>(),
        HasActionCallback, KoinComponent {

    /**
     * While this is null, every tap is silently dropped, because each listener calls it through a
     * safe call.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    /**
     * Matches on type alone; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is CouponItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemCouponDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The adapter's count is read once, when the holder is created, so the root's layout
        // params reflect the list size at that moment.
        val adapter = (parent as RecyclerView).adapter!!
        // A lone coupon spans the full width with side margins
        if (adapter.itemCount == 1) {
            binding.root.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(getDpToPx(16), 0, getDpToPx(16), 0)
            }
        }
        return ViewHolder(binding)
    }

    /**
     * Checks run in order, so an item flagged as both gift and offer gets the gift spec, and one
     * with neither flag gets the subscription spec.
     */
    private fun CouponItem.toCouponTypeSpec() = when {
        isGift -> giftSpec
        isOffer -> offerSpec
        else -> subscriptionSpec
    }

    /**
     * Payloads are not inspected, so every update, partial or not, performs a full bind.
     */
    override fun onBindViewHolder(
            item: CouponItem,
            viewHolder: ViewHolder,
            payloads: MutableList<Any>,
    ) {
        viewHolder.bind(item)
    }

    /**
     * Inner so its listeners can read the delegate's actionCallback and its type lookup can reach
     * the companion specs.
     */
    inner class ViewHolder(val rootView: ItemCouponDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(couponItem: CouponItem) {
            rootView.loadingHolder.visibility = if (couponItem.isLoading) View.VISIBLE else View.GONE
            // With several coupons the card is 80% of the screen width, e.g. a 1080 px screen
            // gives an 864 px card.
            if (couponItem.itemCount > 1) {
                rootView.rootCoupon.layoutParams = ConstraintLayout.LayoutParams(
                        (screenWidth() * 0.8f).toInt(),
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            } else {
                // A single coupon fills the parent with 16 dp side margins instead.
                rootView.rootCoupon.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(getDpToPx(16), 0, getDpToPx(16), 0)
                }
            }

            // Glide ties the image request to the view's context.
            Glide
                    .with(rootView.root.context)
                    .load(couponItem.imageUrl)
                    .into(rootView.image)

            rootView.title.text = couponItem.title

            // The expiry line is shown only when the item has expiry text; a null value hides the
            // view.
            couponItem.expiresText?.let { expiryText ->
                rootView.expires.apply {
                    text = expiryText
                    show()
                }
            } ?: rootView.expires.hide()

            // Both branches set a colour, so a recycled view never keeps the previous coupon's
            // expiry colour.
            if (couponItem.isAboutToExpire) {
                ContextCompat.getColor(rootView.root.context, R.color.coupon_expires_soon).let { color ->
                    rootView.expires.setTextColor(color)
                }
            } else {
                ContextCompat.getColor(rootView.root.context, R.color.eh_black).let { color ->
                    rootView.expires.setTextColor(color)
                }
            }
            // Exactly one of the two buttons is visible after this call.
            setupCouponActivateButton(
                    isActivated = couponItem.isActivated,
            )

            setupCouponType(couponItem, couponItem.couponTypeLabel)

            // Listeners are reassigned on every bind so they capture the coupon now shown, not one
            // from an earlier binding.
            rootView.btnActivate.setOnClickListener {
                actionCallback?.onAction(Action.ClickButton(couponItem, rootView.root))
            }
            // The activated button sends the same ClickButton action, so a receiver tells the
            // states apart by the item's isActivated flag.
            rootView.btnActivated.setOnClickListener {
                actionCallback?.onAction(Action.ClickButton(couponItem, rootView.root))
            }
            rootView.containerMoreInfo.setOnClickListener {
                actionCallback?.onAction(Action.ClickCard(couponItem, rootView.root))
            }
        }

        private fun setupCouponActivateButton(
                isActivated: Boolean,
        ) {
            if (isActivated) {
                rootView.btnActivated.show()
                rootView.btnActivate.hide()
            } else {
                rootView.btnActivate.show()
                rootView.btnActivated.hide()
            }
        }

        private fun setupCouponType(
                couponItem: CouponItem,
                couponTypeLabel: String?
        ) {
            // Only the spec's image is applied to the view; the label comes from the item itself.
            val couponSpec = couponItem.toCouponTypeSpec()
            rootView.couponTypeText.text = couponTypeLabel
            rootView.couponTypeImage.setImageResource(couponSpec.imageRes)
        }
    }

    /**
     * Groups the colour, background and icon resource ids that belong to one coupon type.
     */
    private data class CouponTypeSpec(
            @ColorRes val foregroundColorRes: Int,
            @DrawableRes val backgroundDrawableRes: Int,
            @DrawableRes val imageRes: Int,
    )

    /**
     * ClickCard comes from the more-info container and ClickButton from either button; both carry
     * the item and the card's root view.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickCard(val couponItem: CouponItem, val view: View) : Action()
        data class ClickButton(val couponItem: CouponItem, val view: View) : Action()
    }

    /**
     * One spec per coupon type, shared by every delegate instance.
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
