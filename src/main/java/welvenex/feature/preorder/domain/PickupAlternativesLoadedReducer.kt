/*
 * Overwrites the state's available pickup options with the value carried by the action, without
 * merging it with the previous value.
 */
package welvenex.feature.preorder.domain

internal class PickupAlternativesLoadedReducer(
    private val action: PreOrderStateStore.StoreAction.UpdateAvailablePickupAlternatives
) : (PreOrderState) -> PreOrderState {

    override fun invoke(state: PreOrderState): PreOrderState {
        return state.copy(
            availablePickupOptions = action.availablePickupOptions
        )
    }
}
