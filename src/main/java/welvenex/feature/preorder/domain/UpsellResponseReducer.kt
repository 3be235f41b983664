/*
 * Reducer that stores the upsell configurations and the shown flag; a null response stores an
 * empty list, and because it takes the exact action type, no cast is needed.
 */
package welvenex.feature.preorder.domain

import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction

internal class UpsellResponseReducer(private val action: StoreAction.StoreUpsellResponseModel) :
    Function1<PreOrderState, PreOrderState> {
    override fun invoke(state: PreOrderState): PreOrderState = with(action) {
        state.copy(
            availableUpsellConfigurations = upsell?.configurations ?: emptyList(),
            isUpsellScreenShown = isUpsellScreenShown
        )
    }
}
