/*
 * Koin definition that creates a PaymentOptionsRepo with its no-argument constructor, so it
 * depends on nothing else in the scope.
 */
package se.welvenex.app

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.welvenex.app.repositories.PaymentOptionsRepo

object PaymentOptionsRepoDefinition : Function2<Scope, ParametersHolder, PaymentOptionsRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentOptionsRepo =
        PaymentOptionsRepo()
}
