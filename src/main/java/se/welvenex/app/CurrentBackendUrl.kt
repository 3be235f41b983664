/*
 * Koin definition that resolves the active backend URL from the stored CURRENT_BACKEND preference
 * or, if that is null, the injected default backend string, with the path reset to /.
 */
package se.welvenex.app

import welvenex.core.prefs.EhPrefs

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrentBackendUrl : Function2<Scope, ParametersHolder, HttpUrl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        (scope.get<EhPrefs>().CURRENT_BACKEND ?: scope.get<String>(Defaults.DEFAULT_BACKEND))
            .toHttpUrlOrNull()!!
            .newBuilder()
            .encodedPath("/")
            .build()
}
