/*
 * Creates a PreviousPurchasesRepo as a Koin definition, supplying the MemberRepo from the
 * resolving scope.
 */
package se.welvenex.app

import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.PreviousPurchasesRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PreviousPurchasesRepoDefinition : (Scope, ParametersHolder) -> PreviousPurchasesRepo {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PreviousPurchasesRepo {
        // Each call builds a new instance, and the parameters are ignored.
        return PreviousPurchasesRepo(scope.get<MemberRepo>())
    }
}
