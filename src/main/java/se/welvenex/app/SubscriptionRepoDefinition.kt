/*
 * Koin definition that builds a SubscriptionRepo from two dependencies, each resolved from the
 * scope by the type its constructor position declares.
 */
package se.welvenex.app

import com.welvenex.subscription.repositories.SubscriptionRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SubscriptionRepoDefinition : Function2<Scope, ParametersHolder, SubscriptionRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionRepo =
        SubscriptionRepo(
            scope.get(),
            scope.get()
        )
}
