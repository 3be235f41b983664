/*
 * Copies the action's boolean into hasFetchingPriceFromMenuErrorTriggered and leaves the rest of
 * the state unchanged.
 */
package welvenex.feature.preorder.domain

internal class FetchingPriceErrorTriggeredReducer(
    private val action: PreOrderStateStore.StoreAction
) : (PreOrderState) -> PreOrderState {

    override fun invoke(state: PreOrderState): PreOrderState {
        // The cast throws ClassCastException if any other StoreAction is supplied.
        return state.copy(
            hasFetchingPriceFromMenuErrorTriggered = (action as PreOrderStateStore.StoreAction.SetFetchingPriceFromMenuErrorTriggered).value)
    }
}
