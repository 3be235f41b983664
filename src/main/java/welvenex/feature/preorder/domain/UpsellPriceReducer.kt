/*
 * Reducer that writes an UpsellProductPriceAndCurrencyCode action's price and currency code
 * together; null values overwrite earlier ones, and other action types fail the cast.
 */
package welvenex.feature.preorder.domain

import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction

internal class UpsellPriceReducer(private val action: PreOrderStateStore.StoreAction) :
    Function1<PreOrderState, PreOrderState> {
    override fun invoke(state: PreOrderState) =
        with(action as StoreAction.UpsellProductPriceAndCurrencyCode) {
            state.copy(upsellProductPrice = price, upsellProductCurrencyCode = currencyCode)
        }
}
