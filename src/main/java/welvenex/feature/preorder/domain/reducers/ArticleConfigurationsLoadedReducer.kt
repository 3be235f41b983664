package welvenex.feature.preorder.domain.reducers

import welvenex.core.livedata.LceResource
import welvenex.feature.preorder.domain.PreOrderState
import welvenex.feature.preorder.domain.PreOrderStateStore

/**
 * Reducer reacting to StoreAction.SelectedArticlesDetailsConfigurationsLoaded
 */
data class ArticleConfigurationsLoadedReducer(
    val action: PreOrderStateStore.StoreAction.SelectedArticlesDetailsConfigurationsLoaded
): (PreOrderState) -> PreOrderState {
    /**
     * Pure function of the incoming state and the captured action; it returns a new state and
     * never mutates the one passed in.
     */
    override fun invoke(state: PreOrderState): PreOrderState {
        val configurationsResource = action.configurationsResource
        // No successful configurations
        if (configurationsResource !is LceResource.Content) {
            // Loading and error results are stored as they are and the current selection is left
            // untouched.
            return state.copy(detailsConfigurations = configurationsResource)
        }

        // If we already have a selection from this list of configurations, keep it
        val alreadyHasSelectedConfigurationThatIsCorrect = state.currentSelectedArticle?.articleRef?.let { articleRef ->
            configurationsResource.data.configurations.any { it.articleRef == articleRef }
        } ?: false

        // A previous selection survives only if its articleRef appears in the newly loaded list,
        // so user choices are not reset on reload.
        if (alreadyHasSelectedConfigurationThatIsCorrect) {
            return state.copy(detailsConfigurations = configurationsResource, currentSelectedArticle = state.currentSelectedArticle)
        }

        // Find the default configuration in this list of new configurations.
        // Try the default one if it is in stock, then any configuration in stock, then the default one
        // and finally just fall back to the first configuration
        val newDefaultArticleSelection = run {
            val originalDefaultInStock = configurationsResource.data.configurations.find {
                !it.outOfStock && it.articleNumber.value == action.defaultArticleNumber
            }
            if (originalDefaultInStock != null) {
                originalDefaultInStock
            } else {
                val configInStock = configurationsResource.data.configurations.find { !it.outOfStock }
                if (configInStock != null) {
                    configInStock
                } else {
                    // Last resort: first() throws if the loaded list is empty, so a Content result
                    // is expected to hold at least one configuration.
                    configurationsResource.data.configurations.find { it.articleNumber.value == action.defaultArticleNumber }
                        ?: configurationsResource.data.configurations.first()
                }
            }
        }

        // The selection always comes from the new list, so it never points at a configuration that
        // is no longer offered.
        return state.copy(
            detailsConfigurations = configurationsResource,
            currentSelectedArticle = newDefaultArticleSelection
        )
    }
}
