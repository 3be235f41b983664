/*
 * Adapter delegate that renders GiftItem rows: it claims any GiftItem, inflates one
 * ItemGiftDelegateBinding per view holder, and on bind fills the title, price and image. Taps on a
 * row are reported through the shared actionCallback as a ClickAction carrying the bound item, so
 * whoever sets actionCallback decides what a tap does.
 */
package com.welvenex.sendgift.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.R
import com.welvenex.sendgift.databinding.ItemGiftDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class GiftDelegate<T : Any> :
    AbsAdapterItemDelegate<GiftItem<T>, GiftDelegate<T>.ViewHolder>(),
    HasActionCallback {

    /**
     * The check uses GiftItem<*> because the type argument is erased at runtime, so an item of any
     * T matches.
     */
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem?>,
        position: Int
    ) = item is GiftItem<*>

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemGiftDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun onBindViewHolder(item: GiftItem<T>, holder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(private val rootView: ItemGiftDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: GiftItem<T>) {
            rootView.title.text = item.title
            // A preformatted price wins; only when formattedPrice is null is amount formatted with
            // the item's currency code, e.g. a default item formats 0.0 with "SEK".
            rootView.price.text = item.formattedPrice ?: HelperFunctions.formatCurrency(item.amount, item.currencyCode)
            Glide.with(rootView.root.context)
                .load(item.imageUrl)
                .placeholder(R.drawable.eh_placeholder_small)
                .into(rootView.imageView)
            // The listener reads actionCallback at click time, so a callback set after binding
            // still receives taps; with none set, the tap is dropped.
            rootView.layoutHolder.setOnClickListener {
                actionCallback?.onAction(Action.ClickAction(item))
            }
            // This must follow setOnClickListener, because attaching a listener makes the view
            // clickable; this line restores item.clickable, so false leaves the row inert.
            rootView.layoutHolder.isClickable = item.clickable
        }

    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction<T : Any>(val item: GiftItem<T>) : Action()
    }
}
