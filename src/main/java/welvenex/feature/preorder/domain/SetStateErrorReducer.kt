/*
 * Reducer that writes a SetStateError action's error into state; a null error clears it, and other
 * action types fail the cast.
 */
package welvenex.feature.preorder.domain

import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction

internal class SetStateErrorReducer(private val action: PreOrderStateStore.StoreAction) :
    Function1<PreOrderState, PreOrderState> {
    override fun invoke(state: PreOrderState): PreOrderState {
        return state.copy(error = (action as StoreAction.SetStateError).error)
    }
}
