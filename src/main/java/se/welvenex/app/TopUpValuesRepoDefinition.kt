/*
 * Koin definition that builds a TopUpValuesRepo, looking up its only constructor dependency in the
 * given scope by type.
 */
package se.welvenex.app

import welvenex.core.repositories.TopUpValuesRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TopUpValuesRepoDefinition : Function2<Scope, ParametersHolder, TopUpValuesRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TopUpValuesRepo =
        TopUpValuesRepo(
            scope.get()
        )
}
