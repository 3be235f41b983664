/*
 * Builds a CorporateSocialResponsibilitiesRepo in the shape of a Koin definition, using the
 * MemberRepo bound in the resolving scope.
 */
package se.welvenex.app

import welvenex.core.repositories.CorporateSocialResponsibilitiesRepo
import welvenex.core.repositories.MemberRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CorporateSocialResponsibilitiesRepoDefinition : (Scope, ParametersHolder) -> CorporateSocialResponsibilitiesRepo {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CorporateSocialResponsibilitiesRepo {
        // The passed parameters are unused, and a missing MemberRepo binding makes Koin throw
        // here.
        return CorporateSocialResponsibilitiesRepo(scope.get<MemberRepo>())
    }
}
