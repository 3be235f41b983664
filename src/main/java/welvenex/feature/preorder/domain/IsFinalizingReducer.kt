/*
 * Reducer that sets isFinalizing from an IsFinalizing action's value; the cast throws
 * ClassCastException for any other action.
 */
package welvenex.feature.preorder.domain

import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction

internal class IsFinalizingReducer(private val action: PreOrderStateStore.StoreAction) :
    Function1<PreOrderState, PreOrderState> {
    override fun invoke(state: PreOrderState) = state.copy(
        isFinalizing = (action as StoreAction.IsFinalizing).value
    )
}
