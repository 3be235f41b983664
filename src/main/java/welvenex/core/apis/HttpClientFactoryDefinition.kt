/*
 * Koin definition that assembles the HttpClientFactory from the scope's EhApiConfig, EhBuildConfig
 * and EhPrefs, plus a disk cache in the application's cache directory.
 */
package welvenex.core.apis

import android.app.Application
import welvenex.core.EhBuildConfig
import welvenex.core.net.HttpClientFactory
import welvenex.core.prefs.EhPrefs
import okhttp3.Cache
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HttpClientFactoryDefinition : Function2<Scope, ParametersHolder, HttpClientFactory> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HttpClientFactory {
        val config: EhApiConfig = scope.get()

        val isDebug: Boolean = config.isDebug
        val authToken: () -> String = config.authStringProvider

        val application: Application = scope.androidApplication()
        // OkHttp's Cache takes its maximum size in bytes, so this is about 10 MB;
        // OkHttpClientModule binds this definition as a single, so only one Cache opens this
        // directory.
        val cache = Cache(application.cacheDir, 10_000_000L)


        val buildConfig: EhBuildConfig = scope.get()
        val ehPrefs: EhPrefs = scope.get()
        return HttpClientFactory(
            isDebug = isDebug,
            authStringProvider = authToken,
            cache = cache,
            ehBuildConfig = buildConfig,
            ehPrefs = ehPrefs
        )
    }
}
