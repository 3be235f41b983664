/*
 * Renders GiftedSubscriptionReceivedEventItem rows in a delegate-based list. The delegate claims
 * items by type and inflates the gift layout. On bind it runs the base implementation, and then
 * the holder fills the title, body, product name and two gift detail lines from the item. The gift
 * image loads through Glide, with the small placeholder shown both while loading and on error. An
 * action callback slot and a ClickAction carrying the whole item are declared alongside.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.common.R
import com.welvenex.delegates.databinding.ItemGiftReceivedBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class GiftReceivedDelegate : AbsAdapterItemDelegate<GiftedSubscriptionReceivedEventItem, GiftReceivedDelegate.ViewHolder>(), HasActionCallback {

    /**
     * Starts null, so no receiver exists for this delegate's actions until one is assigned.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int,
    ): Boolean {
        return item is GiftedSubscriptionReceivedEventItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = ItemGiftReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: GiftedSubscriptionReceivedEventItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        private val rootView: ItemGiftReceivedBinding,
    ) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: GiftedSubscriptionReceivedEventItem) {
            rootView.title.text = item.title
            rootView.body.text = item.message
            rootView.tvProductName.text = item.productName
            rootView.tvProductGiftDetailsFirstLine.text = item.receiveGiftInfo
            rootView.tvProductGiftDetailsSecondLine.text = item.receiveGiftSendNumber

            rootView.giftImage.apply {
                // Glide uses the image view's own context. The same drawable covers loading and
                // failure, so a bad or missing URL leaves the placeholder in place.
                Glide.with(context)
                    .load(item.imageUrl)
                    .placeholder(R.drawable.eh_placeholder_small)
                    .error(R.drawable.eh_placeholder_small)
                    .into(this)
            }
        }
    }

    /**
     * Unlike the coupon delegate, ClickAction here carries the full list item rather than an inner
     * model.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(
            val item: GiftedSubscriptionReceivedEventItem,
        ) : Action()
    }
}
