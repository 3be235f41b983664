/*
 * Takes a loaded order and finds the configuration whose article reference equals the one captured
 * at construction. It wraps that configuration alone in a successful configurations resource and
 * sends it to the view model's state store, with the reference's article number as the default.
 */
package welvenex.feature.preorder

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.shop.ConfigurationsModel
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.domain.PreOrderStateStore

internal class LoadProductDetailsSuccessHandler(
    private val localRef: ArticleRef,
    private val viewModel: PreOrderViewModel
) : (OrderModel) -> Unit {
    override fun invoke(model: OrderModel) {
        // An order without configurations stops here, and no action is sent.
        val configurations =
            model.configurations ?: return

        // Only the first match is sent. With no match, the store gets no action.
        configurations.firstOrNull { it.articleRef == localRef }?.let { matchingArticle ->
            viewModel.stateStore.onStoreAction(
                PreOrderStateStore.StoreAction.SelectedArticlesDetailsConfigurationsLoaded(
                    configurationsResource = LceResource.success(
                        ConfigurationsModel(
                            configurations = listOf(matchingArticle),
                            cacheBundleConfigurations = null
                        )
                    ),
                    defaultArticleNumber = localRef.articleNumber.value
                )
            )
        }
    }
}
