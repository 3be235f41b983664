/*
 * Koin definition that builds the EhApiConfig from the debug build flag and a lambda that produces
 * the authorization string.
 */
package se.welvenex.app

import com.welvenex.common.util.AuthorizationHandler

import welvenex.core.EhBuildConfig
import welvenex.core.apis.EhApiConfig
import welvenex.core.prefs.EhPrefs

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EhApiConfigProvider : Function2<Scope, ParametersHolder, EhApiConfig> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        EhApiConfig(
            EhBuildConfigImpl.DEBUG,
            {
                // Prefs and build config are looked up each time the lambda runs, not when the
                // config is created, so later changes to stored values are seen.
                AuthorizationHandler.getAuthorizationString(
                    scope.get<EhPrefs>(),
                    scope.get<EhBuildConfig>()
                )
            }
        )
}
