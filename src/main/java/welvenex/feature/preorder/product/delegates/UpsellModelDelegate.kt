/*
 * Binds an UpsellModelItem to the shared product_details_icon_item layout. A quantity above zero
 * marks the view activated, shows the quantity as a label and picks the selected icon. Taps reach
 * the action callback only while the item is enabled and in stock. Disabled items are dimmed, lose
 * their label and listener, and use the plain icon.
 */
package welvenex.feature.preorder.product.delegates

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.utils.toStringWithoutZeroDecimal
import welvenex.feature.preorder.R

class UpsellModelDelegate : AbsActionBaseDelegate<UpsellModelItem, ProductDetailsIconItemViewHolder>(
        R.layout.product_details_icon_item,
        ::ProductDetailsIconItemViewHolder) {

    override fun isForType(item: Any): Boolean {
        return item is UpsellModelItem
    }

    override fun onBindViewHolder(item: UpsellModelItem, holder: ProductDetailsIconItemViewHolder, payloads: List<Any>) {
        holder.itemTitle.text = item.title

        if (item.enabled) {
            // Quantity is a Double, and any value above 0.0 counts as chosen, so a quantity of 0.0
            // hides the label and clears activation.
            if (item.quantity > 0.0) {
                holder.itemView.isActivated = true
                holder.itemLabel.show()
                // The label is both shown and filled in this branch, because a recycled holder may
                // have had it hidden.
                holder.itemLabel.text = item.quantity.toStringWithoutZeroDecimal()
            } else {
                holder.itemView.isActivated = false
                holder.itemLabel.hide()
            }
            holder.showIcon(item.icon, item.quantity > 0.0)
            // The listener is set only when in stock and cleared otherwise, so a recycled holder
            // does not keep a listener from an earlier in-stock bind.
            if (!item.upsell.outOfStock) holder.itemIcon.setOnClickListener { actionCallback?.onAction(Actions.ClickIconItem(item)) }
            else holder.itemIcon.setOnClickListener(null)
            holder.showInventoryStatus(item.upsell.outOfStock)
            holder.itemView.alpha = 1f
        } else {
            // Activation, label, listener and icon are all reset so a recycled holder shows
            // nothing of an earlier enabled bind.
            holder.itemView.isActivated = false
            holder.itemLabel.hide()
            holder.itemIcon.setOnClickListener(null)
            holder.showIcon(item.upsell.icon, false)
            holder.itemView.alpha = 0.2f
        }
    }

    sealed class Actions : AdapterDelegateAction {
        data class ClickIconItem(val item: UpsellModelItem) : Actions()
    }
}
