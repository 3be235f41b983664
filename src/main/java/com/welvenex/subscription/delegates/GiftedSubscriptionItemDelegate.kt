/*
 * Shows gifted subscription cards in a RecyclerView built from adapter delegates. The delegate
 * claims GiftedSubscriptionItem entries and inflates a card binding. It then passes each item to
 * ViewHolder.bind, which sizes the card against the screen width and loads the gift image with
 * Glide. bind also fills the title, message, sender and expiry texts, and attaches a click
 * listener that reports ClickAction. Unlike the active-subscription row, the callback is captured
 * when the row is bound, not when it is clicked.
 */
package com.welvenex.subscription.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.common.util.HelperFunctions
import com.welvenex.subscription.R
import com.welvenex.subscription.databinding.ItemGiftedSubscriptionCardBinding
import welvenex.common.extensions.setTextAndShow
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.utils.screenWidth

class GiftedSubscriptionItemDelegate :
    AbsAdapterItemDelegate<GiftedSubscriptionItem, GiftedSubscriptionItemDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * bind reads this field once; if it is null at that moment, the card gets no click listener
     * from that bind.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean =
        item is GiftedSubscriptionItem

    override fun onCreateViewHolder(parent: ViewGroup): GiftedSubscriptionItemDelegate.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemGiftedSubscriptionCardBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        item: GiftedSubscriptionItem,
        viewHolder: GiftedSubscriptionItemDelegate.ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: GiftedSubscriptionItem) : Action()
    }

    /**
     * The private fields cache the binding's child views under shorter names so that bind can
     * refer to them directly.
     */
    inner class ViewHolder(val rootView: ItemGiftedSubscriptionCardBinding) : RecyclerView.ViewHolder(rootView.root) {

        private val img: AppCompatImageView = rootView.giftImage
        private val tvTitle: AppCompatTextView = rootView.tvProductName
        private val tvBody: AppCompatTextView = rootView.tvProductGiftDetailsFirstLine
        private val tvSender: AppCompatTextView = rootView.tvSenderName
        private val tvExpiresAt: AppCompatTextView = rootView.tvProductGiftDetailsSecondLine

        fun bind(item: GiftedSubscriptionItem) {

            // The card width depends on itemCount. With itemCount 3 on a 1080 px wide screen, the
            // factor is 0.8 and the width is 864 px; itemCount 1 or 0 gives the full 1080 px.
            val itemWidthPercentage = if (item.giftedSubscriptionModel.itemCount > 1) 0.8f else 1.0f

            rootView.rootGiftedCard.apply {
                // Fresh ConstraintLayout.LayoutParams replace whatever params the card had,
                // setting the computed width and a WRAP_CONTENT height.
                this.layoutParams = ConstraintLayout.LayoutParams((screenWidth()*itemWidthPercentage).toInt(),
                                                                  ConstraintLayout.LayoutParams.WRAP_CONTENT)
            }
            // The same placeholder drawable is shown while the image loads and again if loading
            // fails.
            Glide
                .with(rootView.root.context)
                .load(item.giftedSubscriptionModel.purchasableSubscriptionGiftImageUrl)
                .placeholder(R.drawable.eh_placeholder_small)
                .error(R.drawable.eh_placeholder_small)
                .into(img)
            tvTitle.text = item.giftedSubscriptionModel.purchasableSubscriptionGiftName
            val messageToReceiver = item.giftedSubscriptionModel.messageToReceiver
            // A sender name S becomes "/ S"; a blank name yields an empty string, which the blank
            // branch below then clears.
            val sender = if (item.giftedSubscriptionModel.senderName.isNotBlank())
                "/ ${item.giftedSubscriptionModel.senderName}" else  ""


            // Blank messages and senders clear the views, so a recycled holder does not keep
            // text from an earlier item.
            if (messageToReceiver.isNotBlank()) {
                tvBody.text = item.giftedSubscriptionModel.messageToReceiver

            } else {
                tvBody.text = ""
            }

            if (sender.isNotBlank()) {
                tvSender.setTextAndShow(sender)
            } else {
                tvSender.text = ""
            }

            // The helper gives the day difference between now and validTo, and 0 selects the fixed
            // "expires today" string.
            val remainingDays = HelperFunctions.getNoOfDaysDiffFromCurrentDate(item.giftedSubscriptionModel.validTo)
            if (remainingDays == 0) {
                tvExpiresAt.text = rootView.root.context
                    .getString(R.string.expires_today)

            } else {
                // remainingDays is passed twice: once as the quantity that picks the plural form,
                // and once as the number placed in the text. For example, 1 picks the singular
                // form and 5 picks a plural form showing 5.
                tvExpiresAt.text = rootView.root.context.resources?.getQuantityString(
                    R.plurals.expires_in_days,
                    remainingDays,
                    remainingDays
                )
            }

            // The callback captured here is the one used for every later click on this bound card.
            actionCallback?.let { callback ->
                rootView.root.setOnClickListener {
                    callback.onAction(Action.ClickAction(item))
                }
            }
        }
    }
}
