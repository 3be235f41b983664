/*
 * Selects one level row of the current article by building a RowModelSelection from the action's
 * path and passing it to withRowModelSelection. A new state is produced only when the article
 * changes.
 */
package welvenex.feature.preorder.domain.reducers

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.selection.LevelRowSegment
import welvenex.core.usecases.shop.selection.RowModelSelection
import welvenex.core.usecases.shop.selection.StandardRowModelSelectionOp
import welvenex.core.usecases.shop.selection.withRowModelSelection
import welvenex.feature.preorder.domain.PreOrderState
import welvenex.feature.preorder.domain.PreOrderStateStore

/**
 * Selects a given level row item of the current article.
 */
data class SelectLevelItemReducer(
    val action: PreOrderStateStore.StoreAction.SelectLevelItem
): (PreOrderState) -> PreOrderState {
    override fun invoke(state: PreOrderState): PreOrderState {
        if (state.detailsConfigurations !is LceResource.Content) {
            return state
        }

        val oldArticleConfiguration = state.currentSelectedArticle
        // The cast requires the action's path to end in a LevelRowSegment; any other end segment
        // throws ClassCastException here. With no current article the result is null, which equals
        // the old value, so the state is kept.
        val newArticleConfiguration = oldArticleConfiguration?.withRowModelSelection(
            RowModelSelection(
                action.articleRef.path,
                StandardRowModelSelectionOp(action.articleRef.path.path.endSegment as LevelRowSegment)
            )
        )

        // An unchanged article returns the original state instance rather than a copy.
        return if (oldArticleConfiguration != newArticleConfiguration) {
            state.copy(currentSelectedArticle = newArticleConfiguration)
        } else {
            state
        }
    }

}
