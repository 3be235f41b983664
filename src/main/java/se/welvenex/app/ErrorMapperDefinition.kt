/*
 * Koin definition that builds ErrorMapper from the scope's Application; androidApplication() needs
 * the container started with an Android context.
 */
package se.welvenex.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.welvenex.app.viewmodels.ErrorMapper

internal object ErrorMapperDefinition : (Scope, ParametersHolder) -> ErrorMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ErrorMapper {
        return ErrorMapper(scope.androidApplication())
    }
}
