/*
 * Turns the domain product-details state into the screen's view state and picks out the article
 * currently in focus. Every method branches on the configurations resource, and only loaded
 * content yields rows or an article. When no article has been selected, the first configuration
 * stands in for it. Row building itself is done by the inherited mapToContent.
 */
package welvenex.feature.preorder.product

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.ConfigurationsModel
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.feature.preorder.domain.ProductDetailsState

object ProductDetailsViewStateRenderer : AbsProductDetailsViewStateRenderer() {

    fun mapViewStateToList(
            viewState: ProductDetailsState,
            isPreOrderNewDesign: Boolean,
            collapseExpandState: Map<Int, Boolean>,
            isBundleProductItem: Boolean
    ): ProductDetailsViewState {

        // Loading and error states pass through with no rows, and the error keeps the cause
        // carried by the configurations resource.
        val resource = when (val configResource = viewState.configurations) {
            is LceResource.Loading -> LceResource.loading()
            is LceResource.Error -> LceResource.error(configResource.error)
            is LceResource.Content -> {
                val configs = configResource.data
                // For example, with three loaded configurations and no selection, the first
                // configuration is treated as selected. The list must not be empty in that case,
                // since first() throws NoSuchElementException.
                mapToContent(
                    selectedArticle = viewState.selectedArticle ?: configs.first(),
                    confModel = configs,
                    viewState = viewState,
                    isPreOrderNewDesign = isPreOrderNewDesign,
                    collapseExpandState = collapseExpandState,
                    isBundleProductItem = isBundleProductItem
                )
            }
        }

        return ProductDetailsViewState(
                items = resource
        )
    }

    /**
     * Returns null while loading or on error, and otherwise the selection or its
     * first-configuration fallback.
     */
    fun getSelectedArticle(viewState: ProductDetailsState): ArticleConfigurationModel? {
        return when (val configResource = viewState.configurations) {
            is LceResource.Content -> viewState.selectedArticle ?: configResource.data.first()
            else -> null
        }
    }

    fun getProductImage(viewState: ProductDetailsState): ArticleConfigurationModel? {
        // Only the content branch returns. The other branches fall through to the null below,
        // giving the same result as getSelectedArticle.
        when (val configResource = viewState.configurations) {
            is LceResource.Loading -> LceResource.loading()
            is LceResource.Error -> LceResource.error(configResource.error)
            is LceResource.Content -> return viewState.selectedArticle ?: configResource.data.first()
        }
        return null
    }
}
