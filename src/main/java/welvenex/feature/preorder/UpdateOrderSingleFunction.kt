/*
 * Decides how an order model becomes an updated order with a timestamp. In LOCAL mode it reads the
 * view model's latest store state and menu and edits orderTotal, baseOrderTotal and currencyCode
 * in place on the given model before wrapping it. Pricing problems raise a store error flag
 * instead of failing the stream. In SERVER mode it may merge the view model's fuzzyBasket into a
 * copy of the order, or recompute the base total for favorites, before handing it to ordersRepo.
 * Every call writes oldOrderModel, which is shared with the caller.
 */
package welvenex.feature.preorder

import welvenex.core.repositories.OrderModelWithTimeStamp
import welvenex.core.usecases.menu.PreviousPurchaseModel
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.feature.preorder.domain.PreOrderStateStore
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.jvm.internal.Ref
import org.threeten.bp.LocalDateTime

/**
 * Maps an order into the single that updates it, either by patching totals locally or by sending
 * it to the server, as chosen by orderUpdateOn.
 */
internal class UpdateOrderSingleFunction(
    private val oldOrderModel: Ref.ObjectRef<OrderModel>,
    private val orderUpdateOn: PreOrderViewModel.OrderUpdateOn,
    private val viewModel: PreOrderViewModel,
    private val shouldUseFuzzyBasket: Boolean,
    private val prevModel: PreviousPurchaseModel?,
    private val isFavorite: Boolean
) : Function1<OrderModel, SingleSource<out OrderModelWithTimeStamp>> {
    /**
     * In the LOCAL and favorite paths the caller's instance is changed in place; only the fuzzy
     * basket path sends a copy.
     */
    override fun invoke(orderModel: OrderModel): SingleSource<out OrderModelWithTimeStamp> {

        // Written before branching so the caller keeps this model in oldOrderModel whichever path
        // runs, including when the server call later fails.
        oldOrderModel.element = orderModel
        return when (orderUpdateOn) {
            // No network is involved here: the result is always a Single.just, so this branch
            // never fails.
            PreOrderViewModel.OrderUpdateOn.LOCAL -> {
                // With no latest state the order passes through with its totals untouched.
                viewModel.stateStore.getLatestState()?.let { state ->
                    if (prevModel != null) {
                        // A null price means the menu could not price the previous purchase, so an
                        // error flag is raised and the totals are left unchanged.
                        val totalPriceOfPreviousPurchase = prevModel.totalPriceOrNull(viewModel.latestMenu)
                        if (totalPriceOfPreviousPurchase == null) {
                            viewModel.stateStore.onStoreAction(PreOrderStateStore.StoreAction.SetFetchingPriceFromMenuErrorTriggered(true))
                        } else {
                            // Totals that are null stay null, because plus is only applied through
                            // the safe call.
                            orderModel.orderTotal = orderModel.orderTotal?.plus(totalPriceOfPreviousPurchase)
                            orderModel.baseOrderTotal = orderModel.baseOrderTotal?.plus(totalPriceOfPreviousPurchase)
                            // The previous purchase's currency replaces the order's currency.
                            orderModel.currencyCode = prevModel.currencyCode
                        }
                    } else {
                        // When the selected article is already in the order, its old price is
                        // taken off first so the later addition does not count it twice.
                        state.currentSelectedArticle?.articleRef?.localArticleKey?.let { currentlyEditedArticleKey ->
                            if (orderModel.configurations?.any { currentlyEditedArticleKey == it.articleRef.localArticleKey } == true) {
                                // Without articleBeforeEdit the old line cannot be priced, so its
                                // price stays in the totals.
                                if (viewModel.articleBeforeEdit == null) {
                                    viewModel.stateStore.onStoreAction(PreOrderStateStore.StoreAction.SetFetchingPriceFromMenuErrorTriggered(true))
                                } else {
                                    // The old base price comes from the latest menu by article
                                    // number, while the old upsells come from the order in the
                                    // stored state, matched by uuid.
                                    val previousState = viewModel.latestMenu.articleModelByNumber(viewModel.articleBeforeEdit?.articleNumber)
                                    val originalSelectedArticle = state.order.configurations?.find {
                                        it.articleRef.uuid == viewModel.articleBeforeEdit?.articleRef?.uuid
                                    }
                                    // Either lookup failing raises the same error flag and skips
                                    // the subtraction.
                                    if (previousState == null || originalSelectedArticle == null) {
                                        viewModel.stateStore.onStoreAction(PreOrderStateStore.StoreAction.SetFetchingPriceFromMenuErrorTriggered(true))
                                    } else {
                                        // Example: old price 30.0 with upsells summing to 5.0
                                        // removes 35.0 before the new line price is added.
                                        val previousCombinedPrice = previousState.price.amount + originalSelectedArticle.getSumPriceOfSelectedUpsells()
                                        orderModel.orderTotal = orderModel.orderTotal?.minus(previousCombinedPrice)
                                        orderModel.baseOrderTotal = orderModel.baseOrderTotal?.minus(previousCombinedPrice)
                                        orderModel.currencyCode = state.currentSelectedArticleCurrency
                                    }
                                }
                            }
                        }

                        // Runs even after the error flag is raised above, so the new price is
                        // still added. Example: price 25.0 with quantity 2 adds 50.0.
                        orderModel.orderTotal = orderModel.orderTotal?.plus((state.currentSelectedArticlePrice * state.currentSelectedQuantity))
                        // Both totals get the same addition, so their difference is kept.
                        orderModel.baseOrderTotal = orderModel.baseOrderTotal?.plus((state.currentSelectedArticlePrice * state.currentSelectedQuantity))
                        orderModel.currencyCode = state.currentSelectedArticleCurrency
                    }
                }
                // Also reached when there is no latest state, in which case the model is returned
                // unchanged.
                Single.just(OrderModelWithTimeStamp(orderModel))
            }

            PreOrderViewModel.OrderUpdateOn.SERVER -> {
                // Both the feature toggle and shouldUseFuzzyBasket must hold; otherwise the order
                // goes to the server as it is, apart from the favorite recomputation.
                if (viewModel.ehFeatureToggles.isAsyncPreorderFlowEnabled && shouldUseFuzzyBasket) {
                    // The shared timestamp is set before the server call and passed with it.
                    viewModel.latestAddedArticleTimeStamp = LocalDateTime.now()
                    if (prevModel != null) {
                        // fuzzyBasket keeps growing across calls, and the whole basket is appended
                        // to the order each time.
                        viewModel.fuzzyBasket.addAll(prevModel.configurations)
                    } else if (viewModel.lastSelectedArticle != null) {
                        // Without a previous purchase, only the last selected article is added,
                        // and nothing is added when that is null too.
                        viewModel.fuzzyBasket.add(viewModel.lastSelectedArticle!!)
                    }

                    // When the order has no configurations, the basket alone is sent; otherwise
                    // the order's configurations come first, followed by the whole basket.
                    // Example: order [A] with basket [B, C] sends [A, B, C].
                    viewModel.ordersRepo.createOrUpdateOrderOnServer(
                        requestTimeStamp = viewModel.latestAddedArticleTimeStamp,
                        orderModel = if (orderModel.configurations.isNullOrEmpty()) orderModel.copy(configurations = viewModel.fuzzyBasket) else orderModel.copy(
                            configurations = orderModel.configurations?.plus(viewModel.fuzzyBasket)
                        )
                    )
                } else {
                    // Only reached when the fuzzy basket path is not taken.
                    if (isFavorite) {
                        // A missing menu price counts as 0.0, so only the upsells are summed for
                        // that article.
                        orderModel.baseOrderTotal = orderModel.configurations?.sumOf {
                            // Each configuration adds its menu price plus its upsells, with no
                            // quantity factor. Example: 30.0 plus upsells of 5.0 adds 35.0. If
                            // configurations is null, baseOrderTotal becomes null, and orderTotal
                            // is left as it was.
                            val previousCombinedPrice = viewModel.latestMenu.articleModelByNumber(it.articleNumber)?.price?.amount ?: 0.0
                            (previousCombinedPrice + it.getSumPriceOfSelectedUpsells())
                        }
                        viewModel.ordersRepo.createOrUpdateOrderOnServer(
                            orderModel = orderModel,
                        )
                    } else {
                        viewModel.ordersRepo.createOrUpdateOrderOnServer(
                            orderModel = orderModel,
                        )
                    }
                }
            }
        }
    }
}
