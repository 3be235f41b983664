/*
 * Koin definition that resolves the Pimcore base URL from the stored preference or the injected
 * default and parses it as an HttpUrl with its path unchanged.
 */
package se.welvenex.app

import welvenex.core.prefs.EhPrefs

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrentPimcoreBaseUrl : Function2<Scope, ParametersHolder, HttpUrl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        (scope.get<EhPrefs>().CURRENT_PIMCORE_BACKEND_BASE ?: scope.get<String>(Defaults.DEFAULT_PIMCORE_BACKEND_BASE))
            .toHttpUrlOrNull()!!
            .newBuilder()
            .build()
}
