/*
 * Builds a configurations model for an article, reusing a cached bundle configuration when it
 * holds the article at the given level, otherwise fetching from the shop's API; both paths end in
 * the same model mapping.
 */
package welvenex.core.usecases.shop

import welvenex.api.doeapi.ArticleConfigurationAPI
import welvenex.api.doeapi.models.ArticleConfigurationResponse
import welvenex.api.doeapi.models.GetConfigurationResponse3
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.shop.models.ArticleNumber

import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetArticleConfigurationsUseCase(
    private val shopNumber: String,
    private val articleIds: Array<ArticleNumber>,
    private val articleId: String,
    private val levelNumber: Int,
    private val cacheBundleConfigurationsList: List<ArticleConfigurationResponse>? = null,
) : SingleUseCase<ConfigurationsModel>(), KoinComponent {
    private val articleConfigurationAPI: ArticleConfigurationAPI by inject()

    override fun createSingle(): Single<ConfigurationsModel> {
        // Serve from the cached bundle configuration when it contains the requested article
        val bundle = cacheBundleConfigurationsList?.getConfigurationsModel(articleId, levelNumber)
        return if (bundle != null) {
            Single.just(GetConfigurationResponse3(bundle).toModel())
        } else {
            // Article numbers are sent as one comma-separated value, e.g. A1 and B2 become
            // "A1,B2"; this runs when the cache is absent or has no match.
            articleConfigurationAPI.getArticleConfiguration(
                shopNumber,
                articleIds.joinToString(",") { it.value },
            ).map { it.toModel() }
        }
    }
}
