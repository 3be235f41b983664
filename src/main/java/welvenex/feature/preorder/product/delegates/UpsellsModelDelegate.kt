/*
 * Renders a titled row of upsell icons and turns a click on one icon into a ClickUpsellItem
 * action. The constructor flag picks which of two holder classes wraps the shared icon-row layout.
 * Each bind hides a blank title, hands the upsell list to the holder and installs a callback that
 * forwards icon clicks through actionCallback.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.feature.preorder.R

class UpsellsModelDelegate(val isPreOrderNewDesign: Boolean = false) :
        AbsActionBaseDelegate<UpsellsModelItem, BaseProductDetailsIconRowViewHolder>(
                R.layout.product_details_icon_row,
                { view -> if (isPreOrderNewDesign) ProductDetailsIconRowNewDesignViewHolder(view) else ProductDetailsIconRowViewHolder(view) }
        ) {

    sealed class Actions : AdapterDelegateAction {
        data class ClickUpsellItem(val upsell: UpsellModelItem, val quantity: Double, val displayText: String) : Actions()
    }

    override fun isForType(item: Any): Boolean {
        return item is UpsellsModelItem
    }

    override fun onBindViewHolder(
            item: UpsellsModelItem,
            holder: BaseProductDetailsIconRowViewHolder,
            payloads: MutableList<Any>
    ) {
        holder.rowTitle.visibility = if (item.title.isNullOrBlank().not()) View.VISIBLE else View.GONE
        holder.rowTitle.text = item.title

        holder.bindItems(item.upsells)

        holder.callbacks = (object : AdapterDelegateAction.Callback {
            override fun onAction(action: AdapterDelegateAction) {
                // Only ClickIconItem is translated, with quantity 0.0 and an empty display text;
                // other actions are ignored, and nothing is sent when actionCallback is null.
                when (action) {
                    is UpsellModelDelegate.Actions.ClickIconItem -> actionCallback?.onAction(Actions.ClickUpsellItem(action.item, 0.0, ""))
                }
            }
        })
    }
}
