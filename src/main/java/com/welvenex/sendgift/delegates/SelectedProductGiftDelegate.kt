/*
 * Adapter delegate that renders a GiftItem as a selected-product row using
 * ItemSelectedProductGiftDelegateBinding, showing its title, price and image. Unlike GiftDelegate,
 * it always formats the price from amount and currencyCode, and binding attaches no click listener
 * to the row.
 */
package com.welvenex.sendgift.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.R
import com.welvenex.sendgift.databinding.ItemSelectedProductGiftDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class SelectedProductGiftDelegate<T : Any> :
    AbsAdapterItemDelegate<GiftItem<T>, SelectedProductGiftDelegate<T>.ViewHolder>(),
    HasActionCallback {

    /**
     * Any GiftItem matches whatever its type argument, since that argument is erased at runtime.
     */
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem?>,
        position: Int
    ) = item is GiftItem<*>

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemSelectedProductGiftDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun onBindViewHolder(item: GiftItem<T>, holder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(private val rootView: ItemSelectedProductGiftDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: GiftItem<T>) {
            rootView.title.text = item.title
            // The price is built from amount and currencyCode, so an item's formattedPrice is not
            // shown here; a default item formats 0.0 with "SEK".
            rootView.price.text = HelperFunctions.formatCurrency(item.amount, item.currencyCode)
            // The small placeholder fills the image view until Glide finishes loading imageUrl,
            // with the request tied to the row's context.
            Glide.with(rootView.root.context)
                .load(item.imageUrl)
                .placeholder(R.drawable.eh_placeholder_small)
                .into(rootView.imageView)
        }

    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction<T : Any>(val item: GiftItem<T>) : Action()
    }
}
