/*
 * Copies the IsUpdating action's value into the state's isUpdating flag. The cast throws
 * ClassCastException for any other action.
 */
package welvenex.feature.preorder.domain

internal class IsUpdatingReducer(
    private val action: PreOrderStateStore.StoreAction
) : (PreOrderState) -> PreOrderState {

    override fun invoke(state: PreOrderState): PreOrderState {
        return state.copy(isUpdating = (action as PreOrderStateStore.StoreAction.IsUpdating).value)
    }
}
