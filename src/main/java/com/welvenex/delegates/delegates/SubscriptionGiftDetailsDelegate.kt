/*
 * Fills a gift-subscription detail row with a hero image, a title, a coupon badge, either a
 * monthly price or a gift expiry, and an optional collapsible HTML description. Each field is
 * taken from the item's purchasable subscription first and falls back to its gifted-subscription
 * model, so either source may be null. The expanded state is stored on the ViewHolder and survives
 * rebinding. setExpandOrCollapseText reads that state, so the flag must change before the label is
 * refreshed.
 */
package com.welvenex.delegates.delegates

import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.R

import welvenex.common.extensions.hide
import welvenex.common.extensions.hideIfNoText
import welvenex.common.extensions.setMargin
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.dpToPx
import welvenex.core.usecases.member.GiftedSubscriptionModel
import welvenex.core.usecases.member.PurchasableSubscriptionItem

import kotterknife.bindView

class SubscriptionGiftDetailsDelegate :
        AbsAdapterItemDelegate<SubscriptionGiftDetailsItem, SubscriptionGiftDetailsDelegate.ViewHolder>() {

    override fun isForViewType(
            item: AdapterDelegateItem,
            items: MutableList<AdapterDelegateItem>,
            position: Int,
    ): Boolean = item is SubscriptionGiftDetailsItem

    override fun onBindViewHolder(
            item: SubscriptionGiftDetailsItem,
            viewHolder: ViewHolder,
            payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_subscription_gift_details, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val clRootView: ConstraintLayout by bindView(R.id.clRootView)
        private val heroImageCard: ConstraintLayout by bindView(R.id.view_img)
        /**
         * Looked up during construction, unlike the bindView properties, which forces
         * heroImageCard to resolve as the holder is built.
         */
        private val heroImage: ImageView =
                heroImageCard.findViewById(R.id.hero_image_subscription)

        private val heroTitle: TextView by bindView(R.id.hero_title)

        private val heroPrice: TextView by bindView(R.id.hero_price)

        private val heroOriginalPrice: TextView by bindView(R.id.hero_original_price)
        private val giftExpiry: TextView by bindView(R.id.tvExpiry)
        private val giftExpiryClock: AppCompatImageView by bindView(R.id.ic_duration)

        private val heroExpandOrCollapseContainer: LinearLayout by bindView(
                R.id.view_expand_or_collapse
        )
        private val heroExpandOrCollapseButton: TextView by bindView(R.id.btn_expand_or_collapse)
        private val heroLongDescriptionText: WebView by bindView(R.id.view_description_html)
        private val couponType: ConstraintLayout by bindView(R.id.couponType)

        /**
         * Kept per holder rather than per item, so a recycled holder brings its last expanded
         * state into the next bind.
         */
        private var isExpanded = false
        fun bind(item: SubscriptionGiftDetailsItem) {
            clRootView.setBackgroundColor(
                    ContextCompat.getColor(clRootView.context, R.color.off_white)
            )
            val subscriptionGiftItem: PurchasableSubscriptionItem? =
                    item.subscriptionGiftItem
            val giftedSubscriptionModel: GiftedSubscriptionModel? = item.giftedSubscriptionModel
            // The badge depends on the gifted model alone: it shows only when that model has a
            // gift heading, even if the purchasable item supplies the title.
            couponType.visibility =
                    if (giftedSubscriptionModel?.purchasableSubscriptionGiftHeadingText != null) View.VISIBLE else View.GONE
            heroTitle.text =
                    subscriptionGiftItem?.heading
                            ?: giftedSubscriptionModel?.purchasableSubscriptionGiftHeadingText

            val heroSecondaryDescriptionText: String? =
                    subscriptionGiftItem?.description
                            ?: giftedSubscriptionModel?.purchasableSubscriptionGiftDescriptionText
            // With a null description this call is skipped, and the WebView keeps whatever
            // visibility an earlier bind left.
            heroSecondaryDescriptionText?.let { description ->
                heroLongDescriptionText.hideIfNoText(description)
            }

            // Gifted items show the expiry instead of the price
            if (item.isGiftedItem) {
                // Gifted rows use a 16dp first margin instead of the 24dp used for priced rows.
                heroTitle.setMargin(
                        16.dpToPx,
                        24.dpToPx,
                        24.dpToPx,
                        0
                )
                heroOriginalPrice.hide()
                heroPrice.hide()
                giftExpiry.show()
                giftExpiryClock.show()
                // Only the gifted model is consulted for the expiry.
                val expiry: String? = item.giftedSubscriptionModel?.validTo
                if (expiry != null) {
                    val numberOfDays: Int =
                            HelperFunctions.getNoOfDaysDiffFromCurrentDate(expiry)
                    // Zero days gets its own string. Any other count, negative ones included, goes
                    // through the plural resource; for example, 3 is passed both as the quantity
                    // that picks the plural form and as its format argument.
                    if (numberOfDays == 0) {
                        giftExpiry.text = rootView.context.getString(R.string.expires_today)
                    } else {
                        giftExpiry.text = rootView.context?.resources?.getQuantityString(
                                R.plurals.expires_in_days,
                                numberOfDays,
                                numberOfDays,
                        )
                    }
                } else {
                    // Without a validTo date the expiry text is cleared, but the clock icon stays
                    // shown.
                    giftExpiry.text =
                            ""
                }
            } else {
                heroTitle.setMargin(
                        24.dpToPx,
                        24.dpToPx,
                        24.dpToPx,
                        0
                )
                heroOriginalPrice.show()
                heroPrice.show()
                giftExpiry.hide()
                giftExpiryClock.hide()
                // The amount falls back from the purchasable item to the gifted model's purchase
                // amount and then to 0.00; the currency code follows the same order.
                heroPrice.text  = heroPrice.context.getString(
                            R.string.subscription_price_per_month_title, HelperFunctions.formatCurrency(
                    subscriptionGiftItem?.amount
                            ?: giftedSubscriptionModel?.purchasedSubscriptionAmount
                            ?: 0.00,
                    subscriptionGiftItem?.currency
                            ?: giftedSubscriptionModel?.purchasedSubscriptionCurrencyCode
                            ?: "",
                    false
            ))
            }

            // A null URL from both sources shows the fallback drawable, and a failed load shows
            // the same placeholder through error.
            Glide.with(rootView.context)
                    .load(
                            subscriptionGiftItem?.imageUrl
                                    ?: giftedSubscriptionModel?.purchasableSubscriptionGiftImageUrl
                    )
                    .fallback(R.drawable.img_placeholder_gift)
                    .error(R.drawable.img_placeholder_gift)
                    .into(heroImage)

            // Long description
            if (item.shouldBeExpandable) {
                heroExpandOrCollapseContainer.show()
                setExpandOrCollapseText()
                // When already expanded, the description's visibility is left as the earlier steps
                // set it, so a holder that was expanded stays open after rebinding.
                if (!isExpanded) heroLongDescriptionText.visibility = View.GONE
                // The click flips the state, updates the button label and shows or hides the
                // description.
                heroExpandOrCollapseButton.setOnClickListener {
                    isExpanded = !isExpanded
                    setExpandOrCollapseText()
                    // Expanding reveals the WebView only if this bind's description text is
                    // non-empty; the lambda captures that text, and each bind replaces the
                    // listener.
                    heroLongDescriptionText.visibility =
                            if (isExpanded && !heroSecondaryDescriptionText.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

        /**
         * Rebuilds the label from the current isExpanded, so callers must flip the flag first;
         * bind calls it to sync a reused holder's label with its kept state.
         */
        private fun setExpandOrCollapseText() {
            val showLess = rootView.context.getString(R.string.show_less)
            val showAll = rootView.context.getString(R.string.show_all)
            val spannable = SpannableStringBuilder()
            spannable.append(if (isExpanded) showLess else showAll)
            // Underlines the whole label, from 0 to its length, with no span flags.
            spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
            heroExpandOrCollapseButton.text = spannable
        }
    }
}
