/*
 * Koin definition that builds a DeleteAccountRepo, resolving its only constructor argument from
 * the calling scope by type.
 */
package se.welvenex.app

import welvenex.core.repositories.DeleteAccountRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteAccountRepoDefinition :
    Function2<Scope, ParametersHolder, DeleteAccountRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteAccountRepo =
        DeleteAccountRepo(
            scope.get()
        )
}
