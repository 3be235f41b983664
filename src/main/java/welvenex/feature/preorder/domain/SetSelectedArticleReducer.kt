/*
 * Reducer that replaces currentSelectedArticle with a SetSelectedArticleTo action's article; a
 * null article clears the selection, and other action types fail the cast.
 */
package welvenex.feature.preorder.domain

import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction

internal class SetSelectedArticleReducer(private val action: PreOrderStateStore.StoreAction) :
    Function1<PreOrderState, PreOrderState> {
    override fun invoke(state: PreOrderState): PreOrderState {
        return state.copy(currentSelectedArticle = (action as StoreAction.SetSelectedArticleTo).article)
    }
}
