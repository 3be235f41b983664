/*
 * Renders the subscription header item: a hero image, title, price, an optional original price and
 * an HTML description that can be folded. The adapter matches SubscriptionMenuItemHeader, inflates
 * the header layout by resource id and binds through ViewHolder.bind. The expansion state lives in
 * the ViewHolder, not in the item. Both the toggle button's listener and setExpandOrCollapseText
 * read and update that state.
 */
package com.welvenex.subscription.delegates

import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.webkit.WebView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.common.util.HelperFunctions
import com.welvenex.subscription.R
import com.welvenex.subscription.util.Extensions
import welvenex.common.extensions.hideIfNoText
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.subscription.models.hasDiscount
import kotterknife.bindView

class SubscriptionMenuItemHeaderDelegate : AbsAdapterItemDelegate<SubscriptionMenuItemHeader, SubscriptionMenuItemHeaderDelegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is SubscriptionMenuItemHeader
    }

    override fun onBindViewHolder(item: SubscriptionMenuItemHeader, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Views are found through kotterknife bindView on this plainly inflated view, not through
        // a generated binding.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_subscription_menu_item_header, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * This state belongs to the holder, so it survives when a recycled holder is rebound to
         * another header, and a new item can start out expanded.
         */
        private var isExpanded = false
        private val heroImageCard : CardView by bindView(R.id.view_img)
        /**
         * This runs during construction, so it reads the heroImageCard delegate at once. The image
         * must sit inside that card in the layout.
         */
        private val heroImage = heroImageCard.findViewById<ImageView>(R.id.hero_image_subscription)
        private val heroTitle: TextView by bindView(R.id.hero_title)
        private val heroPrice: TextView by bindView(R.id.hero_price)
        private val heroOriginalPrice: TextView by bindView(R.id.hero_original_price)
        private val heroExpandOrCollapseContainer: LinearLayout by bindView(R.id.view_expand_or_collapse)
        private val heroExpandOrCollapseButton: TextView by bindView(R.id.btn_expand_or_collapse)
        private val heroLongDescriptionWebView: WebView by bindView(R.id.view_description_html)

        fun bind(item: SubscriptionMenuItemHeader) {
            val model = item.subscriptionMenuItemModel

            heroTitle.text = model.headingText
            // This first sets the visibility from the description text. The expandable branch
            // below may hide it again while collapsed.
            heroLongDescriptionWebView.hideIfNoText(model.longDescriptionHtmlText)
            // The two branches use different fields. The per-month string formats originalPrice
            // with formatCurrency's default arguments, while the plain form formats price through
            // Extensions.formattedPriceText.
            heroPrice.text = if (item.showFormattedPrice)
            {
                heroPrice.context.getString(
                    R.string.subscription_price_per_month_title,
                    HelperFunctions.formatCurrency(model.originalPrice, model.currencyCode)
                )
            } else {
                with(Extensions) { model.price.formattedPriceText(model.currencyCode) }
            }
            // Both fallback (for a null URL) and error (for a failed load) show the tiny
            // placeholder.
            Glide.with(rootView.context)
                    .load(model.imageUrl)
                    .fallback(R.drawable.eh_placeholder_tiny)
                    .error(R.drawable.eh_placeholder_tiny)
                    .into(heroImage)
            // When the model has no discount, heroOriginalPrice is hidden.
            if (model.hasDiscount())
                // Passes the same showFormattedPrice flag that is used for the main price, along
                // with the whole model.
                with(Extensions) { heroOriginalPrice.showOriginalPriceForSubscription(item.showFormattedPrice, model) }
            else
                heroOriginalPrice.visibility = View.GONE
            if (item.shouldBeExpandable) {
                heroExpandOrCollapseContainer.show()
                setExpandOrCollapseText()
                // When the holder is already expanded, the visibility set from the description
                // text is left as it is.
                if (!isExpanded) heroLongDescriptionWebView.visibility = View.GONE
                // The click flips isExpanded, relabels the button and shows or hides the
                // WebView accordingly.
                heroExpandOrCollapseButton.setOnClickListener {
                    isExpanded = isExpanded.not()
                    setExpandOrCollapseText()
                    // The isNotEmpty check keeps an empty description hidden even when expanded.
                    // Each bind sets a new listener that captures that bind's model.
                    heroLongDescriptionWebView.visibility =
                        if (isExpanded && model.longDescriptionHtmlText.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

        // Underlined "show less" / "show all" label depending on the expanded state
        private fun setExpandOrCollapseText() {
            // Example: when isExpanded is true the label reads show_less, and after a tap sets it
            // to false, the label reads show_all.
            val collapse = rootView.context.getString(R.string.show_less)
            val expand = rootView.context.getString(R.string.show_all)
            val spannable = SpannableStringBuilder()
            spannable.append(if (isExpanded) collapse else expand)
            val underlineSpan = UnderlineSpan()
            // The underline covers the whole label, from 0 to its length, and is built anew on
            // each call.
            spannable.setSpan(underlineSpan, 0, spannable.length, 0)
            heroExpandOrCollapseButton.text = spannable
        }
    }
}
