/*
 * Reducer that copies a NavTo action's navAction into state; a later ClearNav resets it to NONE
 * through NoNavReducer.
 */
package welvenex.feature.preorder.domain

import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction

internal class NavToReducer(private val action: PreOrderStateStore.StoreAction) :
    Function1<PreOrderState, PreOrderState> {
    override fun invoke(state: PreOrderState) = state.copy(
        navAction = (action as StoreAction.NavTo).navAction
    )
}
