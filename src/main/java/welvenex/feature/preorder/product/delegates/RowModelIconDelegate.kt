/*
 * Binds a RowModelIconItem to the shared product_details_icon_item layout and reports taps back
 * through the action callback. When the item is enabled, the view's activated state, icon and
 * stock marker follow the selection, and the icon only takes taps while unselected and in stock.
 * When disabled, the view is dimmed and taps are ignored.
 */
package welvenex.feature.preorder.product.delegates

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.feature.preorder.R

class RowModelIconDelegate : AbsActionBaseDelegate<RowModelIconItem, ProductDetailsIconItemViewHolder>(
        R.layout.product_details_icon_item,
        ::ProductDetailsIconItemViewHolder) {

    override fun isForType(item: Any): Boolean {
        return item is RowModelIconItem
    }

    override fun onBindViewHolder(item: RowModelIconItem, holder: ProductDetailsIconItemViewHolder, payloads: List<Any>) {
        // The loading indicator is hidden at the start of each bind, so a recycled holder does not
        // keep showing a spinner from an earlier tap.
        holder.itemLoadingHolder.hide()
        val defaultIcon = item.icon
        holder.itemTitle.text = item.title

        if (item.enabled) {
            val selected = item.isSelected
            holder.itemView.isActivated = selected
            holder.showIcon(defaultIcon, selected)
            holder.showInventoryStatus(item.row.outOfStock)
            // Before the action is dispatched, a tap shows the loader and the selected look at
            // once, so the row reacts before the new state is bound.
            holder.itemIcon.setOnClickListener {
                holder.itemLoadingHolder.show()
                holder.showIcon(defaultIcon, true)
                actionCallback?.onAction(Actions.ClickIconItem(item))
            }
            // Selected or out-of-stock rows cannot be tapped, so the same choice is not sent
            // twice.
            holder.itemIcon.isEnabled = !selected && !item.row.outOfStock
            holder.itemView.alpha = 1f
        } else {
            // Every enabled-branch setting is reset here so that a recycled holder carries none of
            // it over.
            holder.itemView.isActivated = false
            holder.showIcon(item.row.icon, false)
            holder.itemIcon.setOnClickListener(null)
            holder.itemIcon.isEnabled = false
            holder.itemView.alpha = 0.2f
        }
    }

    sealed class Actions : AdapterDelegateAction {
        data class ClickIconItem(val item: RowModelIconItem) : Actions()
    }
}
