/*
 * Koin definition that builds a FlashMessageRepo, pulling its one constructor dependency from the
 * scope by type on each call.
 */
package se.welvenex.app

import welvenex.core.repositories.FlashMessageRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FlashMessageRepoDefinition : Function2<Scope, ParametersHolder, FlashMessageRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FlashMessageRepo =
        FlashMessageRepo(
            scope.get()
        )

}
