/*
 * Applies one extra-choice toggle to the current article: the action's reference and flag become a
 * selection that withSelection applies, and the state is copied only when the result differs.
 */
package welvenex.feature.preorder.domain.reducers

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.selection.toSelection
import welvenex.core.usecases.shop.selection.withSelection
import welvenex.feature.preorder.domain.PreOrderState
import welvenex.feature.preorder.domain.PreOrderStateStore

/**
 * Selects or deselects a given extra choice.
 */
data class SelectExtraChoiceReducer(
    val action: PreOrderStateStore.StoreAction.SelectExtraChoice
): (PreOrderState) -> PreOrderState {
    override fun invoke(state: PreOrderState): PreOrderState {
        if (state.detailsConfigurations !is LceResource.Content) {
            return state
        }

        val selection = action.extraChoiceItemRef.toSelection(action.selected)
        val oldArticleConfiguration = state.currentSelectedArticle
        val newArticleConfiguration = oldArticleConfiguration?.withSelection(selection)
        // When nothing is selected, both sides are null and therefore equal, so the state is
        // returned as is.
        return if (oldArticleConfiguration != newArticleConfiguration) {
            state.copy(currentSelectedArticle = newArticleConfiguration)
        } else {
            state
        }
    }

}
