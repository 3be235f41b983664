/*
 * Koin definition for the Vimeo Retrofit, passing createRetrofit the non-authed OkHttpClient and a
 * base URL whose trailing slash keeps relative endpoint paths under /video/.
 */
package welvenex.core.apis

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object VimeoRetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Retrofit =
        createRetrofit(
            baseUrl = "https://player.vimeo.com/video/".toHttpUrl(),
            client = scope.get<OkHttpClient>(NON_AUTHED_CLIENT),
        )
}
