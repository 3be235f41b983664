/*
 * Koin definition that builds a FavoriteOrderRepo; each scope.get() call resolves a separate
 * dependency by the type its constructor slot expects.
 */
package se.welvenex.app

import welvenex.core.repositories.FavoriteOrderRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavoriteOrderRepoDefinition : Function2<Scope, ParametersHolder, FavoriteOrderRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavoriteOrderRepo =
        FavoriteOrderRepo(
            scope.get(),
            scope.get()
        )
}
