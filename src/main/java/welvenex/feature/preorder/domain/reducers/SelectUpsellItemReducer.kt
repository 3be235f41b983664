/*
 * Writes an upsell selection built from the action's reference and data into the current article.
 * State is left untouched when configurations are not loaded, when no article is selected, or when
 * the article comes back equal.
 */
package welvenex.feature.preorder.domain.reducers

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.selection.toSelection
import welvenex.core.usecases.shop.selection.withSelection
import welvenex.feature.preorder.domain.PreOrderState
import welvenex.feature.preorder.domain.PreOrderStateStore

/**
 * Writes the upsell selection to the selected article config
 */
data class SelectUpsellItemReducer(
    val action: PreOrderStateStore.StoreAction.SelectUpsellItem
): (PreOrderState) -> PreOrderState {

    override fun invoke(state: PreOrderState): PreOrderState {
        if (state.detailsConfigurations !is LceResource.Content) {
            return state
        }

        // A missing selection exits early here, so withSelection is only ever called on a non-null
        // article.
        val oldArticleConfiguration = state.currentSelectedArticle
            ?: return state

        val newArticleConfiguration = oldArticleConfiguration.withSelection(
            selection = action.upsellItemRef.toSelection(action.upsellData)
        )

        return if (newArticleConfiguration != oldArticleConfiguration) {
            state.copy(currentSelectedArticle = newArticleConfiguration)
        } else {
            state
        }
    }

}
