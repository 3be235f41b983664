/*
 * Renders a vertical coupon card for an adapter-delegate list. isForViewType claims CouponItem
 * entries, onCreateViewHolder inflates the card binding, and onBindViewHolder passes each item to
 * ViewHolder.bind. That method sets the loading overlay, image, title, background, expiry line,
 * activate button and coupon-type badge. The badge style is one of three shared CouponTypeSpec
 * constants, picked by toCouponTypeSpec. Taps on the card and on its button go out as Action
 * values through actionCallback, carrying the item and the card's root view.
 */
package com.welvenex.delegates.delegates

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemVerticalCouponDelegateBinding
import com.welvenex.delegates.items.CouponItem
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import org.jetbrains.anko.backgroundColor
import org.koin.core.component.KoinComponent

class VerticalCouponDelegate : AbsAdapterItemDelegate<CouponItem, VerticalCouponDelegate.ViewHolder>(),
    HasActionCallback,
    KoinComponent {

    /**
     * This is read when a tap happens, not at bind time, so a callback assigned or replaced after
     * binding still receives taps. While it is null, taps are dropped.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int,
    ): Boolean {
        return item is CouponItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemVerticalCouponDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        item: CouponItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    /**
     * Gift wins over offer: an item with both isGift and isOffer true gets giftSpec, and one with
     * neither flag gets subscriptionSpec.
     */
    private fun CouponItem.toCouponTypeSpec(): CouponTypeSpec = when {
        isGift -> giftSpec
        isOffer -> offerSpec
        else -> subscriptionSpec
    }

    inner class ViewHolder(val rootView: ItemVerticalCouponDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        /**
         * Both defaults are captured when the holder is created, before any bind, so they hold the
         * layout's own colors. bind restores them when a recycled holder last showed an
         * about-to-expire item.
         */
        private val defaultExpiresTextColors = rootView.expires.textColors
        private val defaultExpiresDrawableTint = rootView.expires.compoundDrawableTintList

        fun bind(couponItem: CouponItem) {
            rootView.loadingHolder.visibility =
                if (couponItem.isLoading) View.VISIBLE else View.GONE

            // Glide loads the image asynchronously; calling into on the same ImageView again
            // replaces the request from the previous bind.
            Glide.with(rootView.root.context)
                .load(couponItem.imageUrl)
                .into(rootView.image)

            rootView.title.text = couponItem.title

            couponItem.backgroundColor?.let { color ->
                rootView.root.backgroundColor = color
            }

            // The text is shown when the item has expiry text; a null value hides the view.
            couponItem.expiresText?.let { expires ->
                rootView.expires.text = expires
                rootView.expires.show()
            } ?: rootView.expires.hide()

            // The text color and the compound drawable tint switch together, so the icon next to
            // the expiry text always matches its color.
            if (couponItem.isAboutToExpire) {
                val color = ContextCompat.getColor(
                    rootView.root.context, R.color.coupon_expires_soon
                )
                rootView.expires.setTextColor(color)
                rootView.expires.setCompoundDrawableTintList(ColorStateList.valueOf(color))
            } else {
                rootView.expires.setTextColor(defaultExpiresTextColors)
                rootView.expires.setCompoundDrawableTintList(defaultExpiresDrawableTint)
            }

            setupCouponActivateButton(couponItem.isActivated)
            setupCouponType(couponItem, couponItem.couponTypeLabel)

            // Each bind sets fresh listeners that capture the current couponItem, so a recycled
            // card never reports the item it showed before.
            rootView.root.setOnClickListener {
                actionCallback?.onAction(
                    Action.ClickCard(
                        couponItem,
                        rootView.root
                    )
                )
            }

            rootView.button.setOnClickListener {
                actionCallback?.onAction(
                    Action.ClickButton(
                        couponItem,
                        rootView.root
                    )
                )
            }
        }

        /**
         * Both branches set the label, text color and background tint, so a recycled button never
         * keeps the state of the previous item.
         */
        private fun setupCouponActivateButton(isActivated: Boolean) {
            if (isActivated) {
                rootView.button.text =
                    rootView.root.context.getString(R.string.coupon_activated_button)

                rootView.button.setTextColor(
                    ContextCompat.getColor(
                        rootView.root.context,
                        R.color.coupon_button_activated_text_color
                    )
                )

                // mutate gives this button its own drawable state; without it, the tint could
                // spread to other buttons that share the same background drawable.
                rootView.button.background.mutate().setTint(
                    ContextCompat.getColor(
                        rootView.root.context,
                        R.color.coupon_button_activated_bg_color
                    )
                )
            } else {
                rootView.button.text =
                    rootView.root.context.getString(R.string.coupon_activate_button)

                rootView.button.setTextColor(
                    ContextCompat.getColor(
                        rootView.root.context,
                        R.color.coupon_button_unactivated_text_color
                    )
                )

                rootView.button.background.mutate().setTint(
                    ContextCompat.getColor(
                        rootView.root.context,
                        R.color.coupon_button_unactivated_bg_color
                    )
                )
            }

        }

        /**
         * The label comes from the item. The badge background, the icon and one foreground color
         * for text, divider and icon all come from the chosen spec.
         */
        private fun setupCouponType(item: CouponItem, label: String) {
            val spec = item.toCouponTypeSpec()
            rootView.couponTypeText.text = label
            rootView.couponType.setBackgroundResource(spec.backgroundDrawableRes)
            rootView.couponTypeImage.setImageResource(spec.imageRes)

            val foregroundColor = ContextCompat.getColor(rootView.root.context, spec.foregroundColorRes)
            rootView.couponTypeText.setTextColor(foregroundColor)
            rootView.couponTypeDivider.setBackgroundTintList(ColorStateList.valueOf(foregroundColor))
            rootView.couponTypeImage.setImageTintList(ColorStateList.valueOf(foregroundColor))

        }
    }

    /**
     * These resource ids style the coupon-type badge; the annotations let lint check that each id
     * is the right kind of resource.
     */
    private data class CouponTypeSpec(
        @ColorRes val foregroundColorRes: Int,
        @DrawableRes val backgroundDrawableRes: Int,
        @DrawableRes val imageRes: Int
    )

    /**
     * The three specs are built once and shared by every holder, since they hold only resource
     * ids.
     */
    companion object {
        private val giftSpec = CouponTypeSpec(
            foregroundColorRes = R.color.coupon_type_gift_foreground,
            backgroundDrawableRes = R.drawable.bg_coupon_type_gift,
            imageRes = R.drawable.ic_coupon_type_gift
        )

        private val offerSpec = CouponTypeSpec(
            foregroundColorRes = R.color.coupon_type_offer_foreground,
            backgroundDrawableRes = R.drawable.bg_coupon_type_offer,
            imageRes = R.drawable.ic_coupon_type_offer
        )

        private val subscriptionSpec = CouponTypeSpec(
            foregroundColorRes = R.color.coupon_type_subscription_foreground,
            backgroundDrawableRes = R.drawable.bg_coupon_type_subscription,
            imageRes = R.drawable.ic_coupon_type_subscription
        )
    }

    /**
     * Both actions carry the bound item and the card's root view, even for a button tap.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickCard(val item: CouponItem, val view: View) : Action()
        data class ClickButton(val item: CouponItem, val view: View) : Action()
    }
}
