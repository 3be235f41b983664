/*
 * Renders a ProductPreviewHeaderItem as a header row in an adapter-delegate list. isForViewType
 * claims an item purely by its type, and onCreateViewHolder inflates the generated view binding.
 * onBindViewHolder runs the base binding first, then ViewHolder.bind fills in the image, title,
 * stock badge and formatted price from the item.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.welvenex.common.util.HelperFunctions

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemProductPreviewHeaderDelegateBinding

class ProductPreviewHeaderDelegate :
    AbsAdapterItemDelegate<ProductPreviewHeaderItem, ProductPreviewHeaderDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is ProductPreviewHeaderItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // so the layout params resolve against it.
        val binding = ItemProductPreviewHeaderDelegateBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ProductPreviewHeaderItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base class binding runs before the item-specific view setup below.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: ItemProductPreviewHeaderDelegateBinding
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(rootView.root) {

        fun bind(productPreviewHeaderItem: ProductPreviewHeaderItem) {
            // The same placeholder drawable is shown while the image loads and again if the load
            // fails.
            Glide.with(rootView.root.context)
                .load(productPreviewHeaderItem.imageUrl)
                .placeholder(R.drawable.eh_placeholder)
                .error(R.drawable.eh_placeholder)
                .into(rootView.productPreviewImage)

            rootView.title.text = productPreviewHeaderItem.title

            // Visibility is set in both branches because view holders are recycled; without the
            // hide call, a row reused from an out-of-stock item would keep showing the badge.
            if (productPreviewHeaderItem.isOutOfStock) {
                rootView.outOfStock.show()
            } else {
                rootView.outOfStock.hide()
            }

            rootView.priceWithCurrencyCode.text = HelperFunctions.formatCurrency(
                productPreviewHeaderItem.price.toDouble(),
                productPreviewHeaderItem.currencyCode,
                true
            )
        }
    }
}
