package welvenex.feature.preorder.domain

internal class SelectPickupAlternativeReducer(
    private val action: PreOrderStateStore.StoreAction.SelectPickupAlternative
) : (PreOrderState) -> PreOrderState {

    override fun invoke(state: PreOrderState): PreOrderState {
        // Keeps every other order field and changes only the pickup option.
        return state.copy(
            order = state.order.copy(
                preorderPickupOption = action.alternative.pickupOption
            )
        )
    }
}
