/*
 * Koin definition that returns a new FaqRepo, taking nothing from the scope.
 */
package se.welvenex.app

import welvenex.core.repositories.FaqRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FaqRepoDefinition : Function2<Scope, ParametersHolder, FaqRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FaqRepo =
        FaqRepo()
}
