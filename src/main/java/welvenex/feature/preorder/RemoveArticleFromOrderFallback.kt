/*
 * Builds a fallback order for an article removal. It first flags the menu-price error in the
 * store, then returns a copy of the captured state's order without the lines for that article
 * reference.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.domain.PreOrderState
import welvenex.feature.preorder.domain.PreOrderStateStore

internal class RemoveArticleFromOrderFallback(
    private val viewModel: PreOrderViewModel,
    private val state: PreOrderState,
    private val articleRef: ArticleRef
) : () -> OrderModel {
    override fun invoke(): OrderModel {
        viewModel.stateStore.onStoreAction(
            PreOrderStateStore.StoreAction.SetFetchingPriceFromMenuErrorTriggered(
                true
            )
        )

        // A null configurations list stays null in the copy.
        return state.order.copy(configurations = state.order.configurations?.filter {
            it.articleRef != articleRef
        })
    }
}
