/*
 * Koin definition returning a new DirectPaymentRepo whose single dependency is looked up in the
 * given scope by type.
 */
package se.welvenex.app

import welvenex.core.repositories.DirectPaymentRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DirectPaymentRepoDefinition : Function2<Scope, ParametersHolder, DirectPaymentRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DirectPaymentRepo =
        DirectPaymentRepo(
            scope.get()
        )
}
