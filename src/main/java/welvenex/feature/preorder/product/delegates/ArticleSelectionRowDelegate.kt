/*
 * Binds a titled row of article icons. A blank title hides the title view, and the alternatives go
 * to the holder. Clicks on nested items come back through the holder's callbacks and are rewrapped
 * as ClickArticleItem actions for this delegate's callback.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View

import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.R

/**
 * isPreOrderNewDesign picks which view holder subclass is built, and both use the same row layout.
 */
class ArticleSelectionRowDelegate(val isPreOrderNewDesign: Boolean = false) : AbsActionBaseDelegate<ArticleSelectionRow, BaseProductDetailsIconRowViewHolder>(R.layout.product_details_icon_row, if(isPreOrderNewDesign) ::ProductDetailsIconRowNewDesignViewHolder else ::ProductDetailsIconRowViewHolder) {

    override fun isForType(item: Any) = item is ArticleSelectionRow

    sealed class Actions : AdapterDelegateAction {
        data class ClickArticleItem(val articleRef: ArticleRef) : Actions()
    }

    override fun onBindViewHolder(item: ArticleSelectionRow, holder: BaseProductDetailsIconRowViewHolder, payloads: List<Any>) {
        with(holder) {
            rowTitle.run {
                visibility = if(item.title.isNotBlank()) View.VISIBLE else View.GONE
                text = item.title
            }
            bindItems(item.alternatives)
            // Callbacks are replaced on every bind, so a recycled holder forwards clicks only for
            // its current row. Any action other than ClickTopRowItem is dropped.
            callbacks = object : AdapterDelegateAction.Callback {
                override fun onAction(action: AdapterDelegateAction) {
                    when (action) {
                        is ArticleSelectionItemDelegate.Actions.ClickTopRowItem -> actionCallback?.onAction(
                                Actions.ClickArticleItem(action.articleRef))
                    }
                }
            }
            itemView.alpha = 1f
        }
    }
}
