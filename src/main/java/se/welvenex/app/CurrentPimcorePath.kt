/*
 * Koin definition that returns the Pimcore path: the stored preference when it is non-null,
 * otherwise the injected default path string.
 */
package se.welvenex.app

import welvenex.core.prefs.EhPrefs

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrentPimcorePath : Function2<Scope, ParametersHolder, String> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        scope.get<EhPrefs>().CURRENT_PIMCORE_BACKEND_PATH
            ?: scope.get<String>(Defaults.DEFAULT_PIMCORE_BACKEND_PATH)
}
