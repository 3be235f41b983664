/*
 * Koin definition that builds a PurchasableGiftsRepo, resolving its single constructor argument
 * from the scope by the parameter's declared type.
 */
package se.welvenex.app

import com.welvenex.sendgift.repository.PurchasableGiftsRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PurchasableGiftsRepoDefinition : Function2<Scope, ParametersHolder, PurchasableGiftsRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PurchasableGiftsRepo =
        PurchasableGiftsRepo(
            scope.get()
        )
}
