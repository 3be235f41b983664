/*
 * Koin definition that builds ErrorAlertFactoryImpl from the EhPrefs resolved in the calling
 * scope, so EhPrefs must be registered when this runs.
 */
package se.welvenex.app

import welvenex.core.prefs.EhPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.welvenex.app.errorhandling.ErrorAlertFactoryImpl

internal object ErrorAlertFactoryDefinition : (Scope, ParametersHolder) -> ErrorAlertFactoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ErrorAlertFactoryImpl {
        return ErrorAlertFactoryImpl(scope.get<EhPrefs>())
    }
}
