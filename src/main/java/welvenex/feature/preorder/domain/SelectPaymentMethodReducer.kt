/*
 * Reducer that stores a SelectPaymentMethod action's method as selectedPaymentOption; other action
 * types fail the cast.
 */
package welvenex.feature.preorder.domain

import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction

internal class SelectPaymentMethodReducer(private val action: PreOrderStateStore.StoreAction) :
    Function1<PreOrderState, PreOrderState> {
    override fun invoke(state: PreOrderState) = state.copy(
        selectedPaymentOption = (action as StoreAction.SelectPaymentMethod).method
    )
}
