/*
 * Binds a titled row of icon alternatives. The isPreOrderNewDesign flag picks the holder class
 * once per delegate instance. Icon clicks reach the holder's callbacks as ClickIconItem and are
 * forwarded to this delegate's actionCallback as ClickLevelItem with the clicked row's article
 * reference.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View

import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.R

class DetailsIconSelectionRowDelegate(val isPreOrderNewDesign:  Boolean = false) : AbsActionBaseDelegate<DetailsIconSelectionRowItem, BaseProductDetailsIconRowViewHolder>(
    R.layout.product_details_icon_row,
    if (isPreOrderNewDesign) ::ProductDetailsIconRowNewDesignViewHolder else ::ProductDetailsIconRowViewHolder

    ) {

    override fun isForType(item: Any): Boolean = item is DetailsIconSelectionRowItem

    override fun onBindViewHolder(item: DetailsIconSelectionRowItem, holder: BaseProductDetailsIconRowViewHolder, payloads: List<Any>) {
        // A whitespace-only title also collapses the title view.
        holder.rowTitle.visibility = if (item.title.isNotBlank()) View.VISIBLE else View.GONE
        holder.rowTitle.text = item.title
        holder.bindItems(item.alternatives)
        // The callback is replaced on every bind. It reads the article from the clicked action,
        // not from the bound row item.
        holder.callbacks = (object : AdapterDelegateAction.Callback {
            override fun onAction(action: AdapterDelegateAction) {
                (action as? RowModelIconDelegate.Actions.ClickIconItem)?.run {
                    actionCallback?.onAction(Actions.ClickLevelItem(this.item.row.articleRef))
                }
            }
        })
    }

    sealed class Actions : AdapterDelegateAction {
        data class ClickLevelItem(val articleRef: ArticleRef) : Actions()
    }
}
