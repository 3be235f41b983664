/*
 * Shows a FavouriteOrderProductItem as a row with the product name, a comma-joined line of
 * configuration text and an image loaded by Glide. The delegate claims any item of that type and
 * inflates the binding. On each bind it runs the base class's bind, then the ViewHolder fills the
 * views. It has no action callback, so binding attaches no click handling.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.delegates.R
import com.welvenex.profile.databinding.ItemFavouriteProductDelegateBinding
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.utils.joinToSpannedString

class FavouriteOrderProductDelegate : AbsAdapterItemDelegate<FavouriteOrderProductItem, FavouriteOrderProductDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int,
    ): Boolean {
        return item is FavouriteOrderProductItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            rootView = ItemFavouriteProductDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(
        item: FavouriteOrderProductItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        private val rootView: ItemFavouriteProductDelegateBinding,
    ) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: FavouriteOrderProductItem) {
            rootView.tvProductName.text = item.productName

            // The separator goes between the config entries, and the joined result alone decides
            // whether the config line appears.
            val extras = item.productConfig.joinToSpannedString(separator = ", ")
            // An empty result hides the line so no blank gap is left. Otherwise show() runs before
            // the text is set, which also restores a line hidden by a recycled holder's earlier
            // item.
            if (extras.isNotEmpty()) {
                rootView.tvproductConfig.show()
                rootView.tvproductConfig.text = extras
            } else {
                rootView.tvproductConfig.hide()
            }
            // Glide shows the placeholder until the image arrives. Calling into() on the same
            // ImageView replaces any load still pending from the holder's previous item.
            Glide.with(rootView.root.context)
                .load(item.imageUrl)
                .placeholder(R.drawable.eh_placeholder_small)
                .into(rootView.imageView)
        }
    }

    /**
     * Click event type that carries the product item.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: FavouriteOrderProductItem) : Action()
    }
}
