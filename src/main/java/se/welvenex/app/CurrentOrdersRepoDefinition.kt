/*
 * Creates a CurrentOrdersRepo as a Koin definition, supplying the MemberRepo from the resolving
 * scope.
 */
package se.welvenex.app

import welvenex.core.repositories.CurrentOrdersRepo
import welvenex.core.repositories.MemberRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CurrentOrdersRepoDefinition : (Scope, ParametersHolder) -> CurrentOrdersRepo {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CurrentOrdersRepo {
        // Each call builds a new instance, and the parameters are ignored.
        return CurrentOrdersRepo(scope.get<MemberRepo>())
    }
}
