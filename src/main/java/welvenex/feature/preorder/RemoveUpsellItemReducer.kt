/*
 * Removes one upsell item from the state's order. It finds the upsell among the available upsell
 * configurations, matching by article number alone or by full reference depending on the flag. It
 * logs the removal, drops the first order line with that article number and removes the upsell
 * from the view model's added list. The totals then drop by the menu price for that number, or by
 * the upsell's own price when the latest menu lacks it.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.feature.preorder.domain.PreOrderState
import welvenex.feature.preorder.domain.PreOrderStateStore
import welvenex.core.usecases.shop.models.ArticleRef

internal class RemoveUpsellItemReducer(
    private val findUsingArticleNumber: Boolean,
    private val viewModel: PreOrderViewModel,
    private val articleRef: ArticleRef
) : (PreOrderState) -> OrderModel {
    override fun invoke(state: PreOrderState): OrderModel {
        // Matching by number alone can also find an upsell whose full reference differs from the
        // given one.
        val upsellConfiguration =
            if (findUsingArticleNumber) {
                state.availableUpsellConfigurations.firstOrNull {
                    it.configuration.articleRef.articleNumber == articleRef.articleNumber
                }
            } else {
                state.availableUpsellConfigurations.firstOrNull {
                    it.configuration.articleRef == articleRef
                }
            }

        // An upsell that is not found leaves the order unchanged and logs nothing. Both loggers
        // run before the line lookup, so they fire even when no line is removed.
        return upsellConfiguration?.let {
            viewModel.ecommerceLogger.logRemoveFromCart(it.configuration.articleNumber.value)
            viewModel.eventLogger.logUpsellRemoveFromBasketEvent(
                articleNumber = it.configuration.articleNumber.value,
                name = it.configuration.articleName,
                quantity = 1,
                currency = it.price.currencyCode,
                value = it.price.amount
            )

            // A null configurations list is treated as empty, so no line is found in it.
            val mutableConfigurations = (state.order.configurations ?: emptyList()).toMutableList()
            // The order line is always matched by article number, even when the upsell was found
            // by full reference.
            val index = mutableConfigurations.indexOfFirst {
                it.articleRef.articleNumber == articleRef.articleNumber
            }

            // With no such line the order comes back unchanged, its totals too.
            if (index >= 0) {
                mutableConfigurations.removeAt(index)
                viewModel.addedUpsellArticles.remove(it)
            } else return@let state.order

            // For example, a total of 10.0 with a menu price of 3.0 becomes 7.0. Null totals stay
            // null.
            viewModel.latestMenu.articleModelByNumber(articleRef.articleNumber)
                ?.let { menuModel ->
                    state.order.copy(
                        configurations = mutableConfigurations,
                        orderTotal = state.order.orderTotal?.minus(other = menuModel.price.amount),
                        baseOrderTotal = state.order.baseOrderTotal?.minus(other = menuModel.price.amount)
                    )
                } ?: run {
                // The store is flagged before the fallback copy, which subtracts the upsell's own
                // price.
                viewModel.stateStore.onStoreAction(
                    PreOrderStateStore.StoreAction.SetFetchingPriceFromMenuErrorTriggered(
                        true
                    )
                )

                state.order.copy(
                    configurations = mutableConfigurations,
                    orderTotal = state.order.orderTotal?.minus(other = it.price.amount),
                    baseOrderTotal = state.order.baseOrderTotal?.minus(other = it.price.amount)
                )
            }
        } ?: state.order
    }
}
