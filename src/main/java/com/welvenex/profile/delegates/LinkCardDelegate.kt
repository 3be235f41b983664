/*
 * Renders a LinkCardItem as a card with a title and a Glide-loaded image, colored from the item's
 * own values. The delegate claims any LinkCardItem and inflates the binding in onCreateViewHolder.
 * On each bind it runs the base class's bind, then the ViewHolder applies colors, title, image and
 * click handling. When actionCallback is set, a tap on the card reports a ClickAction with the
 * bound item.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.profile.databinding.ItemLinkCardDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class LinkCardDelegate : AbsAdapterItemDelegate<LinkCardItem, LinkCardDelegate.ViewHolder>(), HasActionCallback {

    /**
     * Checked on every bind, so setting it later affects only rows bound afterwards.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int,
    ): Boolean {
        return item is LinkCardItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            rootView = ItemLinkCardDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun onBindViewHolder(
        item: LinkCardItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: ItemLinkCardDelegateBinding,
    ) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: LinkCardItem) {
            with(rootView) {
                // All three colors are used as color ints directly, not as resource ids. They are
                // set on every bind, so no color survives from a recycled holder's previous item.
                root.setBackgroundColor(item.backgroundColor)
                cardView.setCardBackgroundColor(item.cardBackgroundColor)
                title.setTextColor(item.titleColor)

                title.text = item.title

                // With a null imageUrl any pending load is cleared and the image is emptied.
                item.imageUrl?.let {
                    // Loading into the same ImageView cancels any request still running from the
                    // holder's previous item.
                    Glide.with(root.context)
                        .load(it)
                        .into(image)
                } ?: run {
                    // Clearing cancels Glide's request for this view before the drawable is
                    // emptied, so a late result from an older load cannot refill it.
                    Glide.with(root.context).clear(image)
                    image.setImageDrawable(null)
                }

                // The listener goes on cardView, so taps on the row outside the card do nothing.
                actionCallback?.let { callback ->
                    cardView.setOnClickListener {
                        callback.onAction(Action.ClickAction(item))
                    }
                }
            }
        }
    }

    /**
     * Events this delegate sends through actionCallback, and ClickAction is the only one.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: LinkCardItem) : Action()
    }
}
