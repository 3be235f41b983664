/*
 * Koin definition that creates a PurchasableSubscriptionsRepo; its one constructor dependency
 * comes from the scope, so that type must be registered before resolution.
 */
package se.welvenex.app

import com.welvenex.sendgift.repository.PurchasableSubscriptionsRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PurchasableSubscriptionsRepoDefinition :
    Function2<Scope, ParametersHolder, PurchasableSubscriptionsRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PurchasableSubscriptionsRepo =
        PurchasableSubscriptionsRepo(
            scope.get()
        )
}
