/*
 * Reducer that copies a SetIsAtCheckout action's value into isAtCheckout; any other action passed
 * in throws ClassCastException.
 */
package welvenex.feature.preorder.domain

import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction

internal class SetIsAtCheckoutReducer(private val action: PreOrderStateStore.StoreAction) :
    Function1<PreOrderState, PreOrderState> {
    override fun invoke(state: PreOrderState): PreOrderState {
        return state.copy(isAtCheckout = (action as StoreAction.SetIsAtCheckout).value)
    }
}
