/*
 * Binds one article icon cell by showing its title, stock status and icon. Tapping an enabled cell
 * shows a loading indicator, highlights the icon and reports the article reference as a
 * ClickTopRowItem action to the delegate callback.
 */
package welvenex.feature.preorder.product.delegates

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.R

class ArticleSelectionItemDelegate : AbsActionBaseDelegate<ArticleModelIconItem, ProductDetailsIconItemViewHolder>(R.layout.product_details_icon_item, ::ProductDetailsIconItemViewHolder) {
    override fun isForType(item: Any) = item is ArticleModelIconItem

    override fun onBindViewHolder(item: ArticleModelIconItem, holder: ProductDetailsIconItemViewHolder, payloads: List<Any>) = with(holder) {
        // The loading indicator is hidden on every bind, so rebinding after a click clears it.
        itemLoadingHolder.hide()
        val icon = item.icon
        itemTitle.text = item.title
        holder.showInventoryStatus(item.article.outOfStock)

        if (item.enabled) {
            val isCurrent = item.isSelected
            holder.itemView.isActivated = isCurrent
            holder.showIcon(icon, isCurrent)
            // The listener captures the icon computed at bind time, and the highlighted look set
            // on click lasts until the next bind.
            holder.itemIcon.setOnClickListener {
                itemLoadingHolder.show()
                holder.showIcon(icon, true)
                actionCallback?.onAction(Actions.ClickTopRowItem(item.article.articleRef))
            }
            // The current article and out-of-stock articles cannot be tapped, so a click never
            // reports the article already selected.
            holder.itemIcon.isEnabled = !isCurrent && !item.article.outOfStock
        } else {
            // Disabled items always show the plain icon, with no click listener and the icon
            // disabled.
            holder.itemView.isActivated = false
            holder.showIcon(item.article.icon, false)
            holder.itemIcon.setOnClickListener(null)
            holder.itemIcon.isEnabled = false
        }
    }

    sealed class Actions : AdapterDelegateAction {
        data class ClickTopRowItem(val articleRef: ArticleRef) : Actions()
    }
}
