/*
 * Reducer that stores a Notify action's notificationAction in state and replaces any earlier one;
 * other action types fail the cast.
 */
package welvenex.feature.preorder.domain

import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction

internal class NotifyReducer(private val action: PreOrderStateStore.StoreAction) :
    Function1<PreOrderState, PreOrderState> {
    override fun invoke(state: PreOrderState) = state.copy(
        notificationAction = (action as StoreAction.Notify).notificationAction
    )
}
