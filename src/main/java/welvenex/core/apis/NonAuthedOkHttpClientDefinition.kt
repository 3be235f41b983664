/*
 * Koin definition for the non-authed OkHttpClient, built by the shared HttpClientFactory with the
 * same LANGUAGE-qualified string the authed client receives.
 */
package welvenex.core.apis

import welvenex.core.net.HttpClientFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NonAuthedOkHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OkHttpClient {
        val factory: HttpClientFactory = scope.get()
        return factory.createNonAuthedOkHttpClient(scope.get(Qualifiers.LANGUAGE))
    }
}
