package welvenex.core.repositories

import welvenex.api.doeapi.models.ArticleConfigurationResponse
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.usecases.shop.ConfigurationsModel
import welvenex.core.usecases.shop.GetArticleConfigurationsUseCase
import welvenex.core.usecases.shop.models.ArticleNumber

import io.reactivex.Observable

/**
 * Fetches article configurations for a shop through [GetArticleConfigurationsUseCase]
 * and exposes them as an observable LCE stream.
 */
class ProductDetailsRepo {

    /**
     * Fetches article configurations from the shop.
     *
     * @param shopNumber The shop number to fetch configurations for.
     * @param articleNumbers The list of article numbers to fetch configurations for.
     * @param articleId The ID of the article to fetch configurations for.
     * @param levelNumber The level number for the configuration.
     * @param articleConfigurationResponseList An optional parameter for the article configuration response list.
     * @return An observable stream with the standard LCE resource of configurationsModel.
     */
    fun getArticleConfigurations(
        shopNumber: String,
        articleNumbers: Array<ArticleNumber>,
        articleId: String,
        levelNumber: Int,
        articleConfigurationResponseList: List<ArticleConfigurationResponse>? = null
    ): Observable<LceResource<ConfigurationsModel>> {
        // Each call creates a new request; results are not cached, and each subscriber to the
        // returned stream sees loading, content or error states for that request.
        return GetArticleConfigurationsUseCase(
            shopNumber = shopNumber,
            articleIds = articleNumbers,
            articleId = articleId,
            levelNumber = levelNumber,
            cacheBundleConfigurationsList = articleConfigurationResponseList
        ).single().toStandardLceResource()
    }
}
