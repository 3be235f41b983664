/*
 * Koin definition that produces a ProductDetailsRepo and needs nothing from the scope or the
 * parameters.
 */
package se.welvenex.app

import welvenex.core.repositories.ProductDetailsRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductDetailsRepoDefinition : (Scope, ParametersHolder) -> ProductDetailsRepo {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProductDetailsRepo {
        return ProductDetailsRepo()
    }
}
