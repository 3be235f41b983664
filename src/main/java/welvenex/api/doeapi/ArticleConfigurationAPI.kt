package welvenex.api.doeapi

import welvenex.api.doeapi.models.GetConfigurationResponse3
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Get the default configuration for one or more articles
 */
interface ArticleConfigurationAPI {
    /**
     * Get the default configuration for the given articles at the specified shop.
     */
    @GET("api/ArticleConfiguration/v3/Configuration/{shopNumber}/{articleNumbers}")
    fun getArticleConfiguration(@Path("shopNumber") shopNumber: String, @Path("articleNumbers") articleNumbers: String): Single<GetConfigurationResponse3>
}
