/*
 * Reads whether the fetching-price-from-menu error flag is set in PreOrderState.
 */
package welvenex.feature.preorder.domain

internal object FetchingPriceErrorTriggeredSelector : (PreOrderState) -> Boolean {

    override fun invoke(state: PreOrderState): Boolean {
        return state.hasFetchingPriceFromMenuErrorTriggered
    }
}
