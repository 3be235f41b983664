/*
 * Reducer that stores an ErrorCode707 action's errorCode707State in state and leaves every other
 * field unchanged; any other action type fails the cast.
 */
package welvenex.feature.preorder.domain

import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction

internal class ErrorCode707Reducer(private val action: PreOrderStateStore.StoreAction) :
    Function1<PreOrderState, PreOrderState> {
    override fun invoke(state: PreOrderState): PreOrderState =
        with(action as StoreAction.ErrorCode707) {
            state.copy(errorCode707State = errorCode707State)
        }
}
