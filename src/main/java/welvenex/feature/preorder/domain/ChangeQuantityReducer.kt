/*
 * Reducer that copies a ChangeQuantity action's newQuantity into currentSelectedQuantity; any
 * other action type throws ClassCastException.
 */
package welvenex.feature.preorder.domain

import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction

internal class ChangeQuantityReducer(private val action: PreOrderStateStore.StoreAction) :
    Function1<PreOrderState, PreOrderState> {
    override fun invoke(state: PreOrderState) = with(action as StoreAction.ChangeQuantity) {
        state.copy(currentSelectedQuantity = newQuantity)
    }
}
