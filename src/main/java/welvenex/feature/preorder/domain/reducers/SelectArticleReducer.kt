/*
 * Switches the selected article to another configuration in the loaded list and carries the
 * customer's earlier choices over to it. invoke drops no-op requests.
 * copySelectionFromPreviousSelection looks up the target by reference. updateConfig then copies
 * extra-choice flags, upsell quantities and customer-selectable row selections onto the new
 * article, matching items by article number. The new article object is changed in place before it
 * is put into the state copy.
 */
package welvenex.feature.preorder.domain.reducers

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.feature.preorder.domain.PreOrderState
import welvenex.feature.preorder.domain.PreOrderStateStore

/**
 * Reducer reacting to StoreAction.SelectArticle
 */
data class SelectArticleReducer(
    val action: PreOrderStateStore.StoreAction.SelectArticle
): (PreOrderState) -> PreOrderState {
    override fun invoke(state: PreOrderState): PreOrderState {
        // The same state instance comes back when configurations are not loaded or the requested
        // reference is already selected, so re-selecting the current article leaves its choices
        // untouched.
        if ((state.detailsConfigurations !is LceResource.Content) || action.articleRef == state.currentSelectedArticle?.articleRef) {
            return state
        } else {
            return copySelectionFromPreviousSelection(state, state.currentSelectedArticle)
        }
    }

    private fun copySelectionFromPreviousSelection(state: PreOrderState, oldSelectedArticle: ArticleConfigurationModel?): PreOrderState {
        return if (state.detailsConfigurations is LceResource.Content) {
            val configurations = state.detailsConfigurations.data
            // articleByRef yields null for a reference that is not in the list, and that null
            // becomes the selection through the else branch.
            val articleConfigurationModel = configurations.articleByRef(action.articleRef)
            if (oldSelectedArticle != null && articleConfigurationModel != null) {
                // For example, if the old article has upsell A at quantity 2 and the new article
                // also offers A, the new article gets A at quantity 2; choices the new article
                // lacks are dropped silently.
                state.copy(currentSelectedArticle = updateConfig(oldSelectedArticle, articleConfigurationModel))
            } else {
                state.copy(currentSelectedArticle = articleConfigurationModel)
            }
        } else {
            state
        }
    }

    // Copies the old selections onto the new article in place and returns it
    private fun updateConfig(oldSelectedArticle: ArticleConfigurationModel, newSelectedArticle: ArticleConfigurationModel): ArticleConfigurationModel {
        // copy existing extra choices
        oldSelectedArticle.extraChoices.choices.forEach { oldExtraChoice ->
            newSelectedArticle.extraChoices.choices
                .firstOrNull { it.articleNumber == oldExtraChoice.articleNumber }
                ?.apply { selected = oldExtraChoice.selected }
        }
        // copy existing upsells
        oldSelectedArticle.upsells.upsells.forEach { oldUpsells ->
            newSelectedArticle.upsells.upsells
                .firstOrNull { it.articleNumber == oldUpsells.articleNumber }
                ?.apply { quantity = oldUpsells.quantity }
        }
        // copy existing for rows
        oldSelectedArticle
            .levels.levels
            .filter { it.customerMustSelect }
            .forEach { level ->
                level.rows?.forEach { rowModel ->
                    newSelectedArticle.levels.levels
                        .filter { it.customerMustSelect }
                        .flatMap { it.rows ?: listOf() }
                        .firstOrNull { it.articleNumber == rowModel.articleNumber }
                        ?.apply { selected = rowModel.selected }
                }
            }
        // Rows are searched across all customer-selectable levels of the new article flattened
        // together, so a row may land in a different level that has the same article number.
        return newSelectedArticle
    }
}
