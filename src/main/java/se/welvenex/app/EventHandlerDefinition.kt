/*
 * Assembles the EventHandler from six scoped dependencies: the member, subscription, top-up value
 * and current order repositories, the EventViewModel and the EventLogger.
 */
package se.welvenex.app

import com.welvenex.events.EventViewModel
import com.welvenex.events.handler.EventHandler
import com.welvenex.subscription.repositories.SubscriptionRepo
import welvenex.core.analytics.EventLogger
import welvenex.core.repositories.CurrentOrdersRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.TopUpValuesRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventHandlerDefinition : Function2<Scope, ParametersHolder, EventHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventHandler =
            EventHandler(
                    scope.get<MemberRepo>(),
                    scope.get<SubscriptionRepo>(),
                    scope.get<EventViewModel>(),
                    scope.get<TopUpValuesRepo>(),
                    scope.get<CurrentOrdersRepo>(),
                    scope.get<EventLogger>()
            )
}
