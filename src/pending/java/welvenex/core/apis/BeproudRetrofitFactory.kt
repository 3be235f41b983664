package welvenex.core.apis

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds the base Retrofit for the BEPROUD base URL using the non-authed OkHttpClient; both must
 * be registered beforehand.
 */
internal object BeproudRetrofitFactory : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        val url = scope.get<HttpUrl>(Qualifiers.BEPROUD)
        return createRetrofit(url, scope.get<OkHttpClient>(NON_AUTHED_CLIENT))
    }
}
