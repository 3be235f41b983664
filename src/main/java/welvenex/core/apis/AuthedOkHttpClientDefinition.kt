/*
 * Koin definition that builds the authed OkHttpClient: it fetches the shared HttpClientFactory and
 * the LANGUAGE-qualified string from the scope and passes that string on.
 */
package welvenex.core.apis

import welvenex.core.net.HttpClientFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthedOkHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OkHttpClient {
        val factory: HttpClientFactory = scope.get()
        return factory.createAuthOkHttpClient(scope.get(Qualifiers.LANGUAGE))
    }
}
