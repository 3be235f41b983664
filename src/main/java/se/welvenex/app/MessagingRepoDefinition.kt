/*
 * Koin definition that builds a MessagingRepo, resolving the single dependency its constructor
 * needs from the calling scope.
 */
package se.welvenex.app

import com.welvenex.messaging.repositories.MessagingRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MessagingRepoDefinition : Function2<Scope, ParametersHolder, MessagingRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessagingRepo =
        MessagingRepo(
            scope.get()
        )
}
