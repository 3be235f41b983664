/*
 * Koin definition that answers requests for EhBuildConfig by returning EhBuildConfigImpl as is,
 * ignoring scope and parameters.
 */
package se.welvenex.app

import welvenex.core.EhBuildConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EhBuildConfigDefinition : (Scope, ParametersHolder) -> EhBuildConfig {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EhBuildConfig {
        return EhBuildConfigImpl
    }
}
