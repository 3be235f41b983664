/*
 * Registers the HTTP bindings in a Koin module, each as a single built on first request and then
 * reused.
 */
package welvenex.core.apis

import welvenex.core.net.HttpClientFactory
import okhttp3.OkHttpClient
import org.koin.core.module.Module

internal object OkHttpClientModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single<HttpClientFactory>(definition = HttpClientFactoryDefinition)
        module.single<String>(Qualifiers.LANGUAGE, definition = LanguageCodeDefinition)
        // The two OkHttpClient bindings are told apart only by qualifier, so each lookup must name
        // one of them.
        module.single<OkHttpClient>(AUTHED_CLIENT, definition = AuthedOkHttpClientDefinition)
        module.single<OkHttpClient>(NON_AUTHED_CLIENT, definition = NonAuthedOkHttpClientDefinition)
    }
}
