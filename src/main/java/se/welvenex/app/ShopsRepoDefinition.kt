/*
 * Koin definition that builds a ShopsRepo with no dependencies taken from the scope.
 */
package se.welvenex.app

import welvenex.core.repositories.ShopsRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShopsRepoDefinition : (Scope, ParametersHolder) -> ShopsRepo {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShopsRepo {
        return ShopsRepo()
    }
}
