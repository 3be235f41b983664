/*
 * Koin definition that gives the Pimcore API key: the value stored in preferences if it is
 * non-null, else the injected default key string.
 */
package se.welvenex.app

import welvenex.core.prefs.EhPrefs

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrentPimcoreApiKey : Function2<Scope, ParametersHolder, String> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        scope.get<EhPrefs>().CURRENT_PIMCORE_BACKEND_API_KEY
            ?: scope.get<String>(Defaults.DEFAULT_PIMCORE_BACKEND_API_KEY)
}
