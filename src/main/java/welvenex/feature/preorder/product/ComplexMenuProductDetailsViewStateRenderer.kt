/*
 * Turns a ProductDetailsState into the detail list for one article inside a complex menu, and
 * reports whether that article is currently chosen. Both public methods find the article by
 * passing articleRef.path to getRowModelByPath on the state's selected configuration. A
 * configuration that is still loading or has failed gives false, or is passed through as it is.
 * When loaded, the chosen configuration goes to the inherited mapToContent.
 */
package welvenex.feature.preorder.product

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.ConfigurationsModel
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.usecases.shop.models.RowModel
import welvenex.core.usecases.shop.selection.getRowModelByPath
import welvenex.feature.preorder.domain.ProductDetailsState

/**
 * Renders the product detail tiles for an article selected inside a complex menu.
 */
internal object ComplexMenuProductDetailsViewStateRenderer : AbsProductDetailsViewStateRenderer() {

    /**
     * Returns true only when configurations are loaded, a selection exists, the row at
     * articleRef.path is found, and that row is marked selected; every other case gives false.
     */
    fun isArticleSelected(viewState: ProductDetailsState, articleRef: ArticleRef): Boolean {
        return when (viewState.configurations) {
            is LceResource.Loading -> false
            is LceResource.Error -> false
            is LceResource.Content -> {
                val currentSelection = viewState.selectedArticle
                var currentSelectionRow: RowModel? = null
                if (currentSelection != null) {
                    currentSelectionRow = currentSelection.getRowModelByPath(articleRef.path)
                }
                currentSelectionRow?.selected ?: false
            }
        }
    }

    /**
     * isPreOrderNewDesign and collapseExpandState are not read here and are only forwarded to
     * mapToContent.
     */
    fun mapViewStateToList(
            viewState: ProductDetailsState,
            articleRef: ArticleRef,
            isPreOrderNewDesign: Boolean,
            collapseExpandState: Map<Int, Boolean>
    ): ProductDetailsViewState {
        // Loading and error states are passed through unchanged
        val list = when (viewState.configurations) {
            is LceResource.Loading -> viewState.configurations
            is LceResource.Error -> viewState.configurations
            is LceResource.Content -> renderContent(viewState,
                    viewState.configurations,
                    articleRef, isPreOrderNewDesign, collapseExpandState)
        }
        return ProductDetailsViewState(list)
    }

    private fun renderContent(
            viewState: ProductDetailsState,
            conf: LceResource.Content<ConfigurationsModel>,
            articleRef: ArticleRef,
            isPreOrderNewDesign: Boolean,
            collapseExpandState: Map<Int, Boolean>
    ): LceResource<List<Any>> {
        val currentSelection = viewState.selectedArticle
        val configurations = conf.data

        // If articleRef equals the selection's own ref, the whole selection is rendered. Otherwise
        // the row at articleRef.path is looked up and its nested configuration is rendered
        // instead. This gives null when there is no selection, no matching row, or the row has no
        // configuration.
        val requestedSelection = if (articleRef != currentSelection?.articleRef) {
            articleRef.let { currentSelection?.let { selection -> selection.getRowModelByPath(it.path)?.configuration } }
        } else {
            currentSelection
        }

        // An unresolved article yields a successful empty list rather than an error, so the screen
        // shows no tiles.
        if (requestedSelection == null) {
            return LceResource.success(emptyList())
        }

        return mapToContent(requestedSelection, configurations, viewState, isPreOrderNewDesign,
                collapseExpandState)
    }
}
