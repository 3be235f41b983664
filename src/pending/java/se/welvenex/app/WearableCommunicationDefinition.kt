package se.welvenex.app

import welvenex.core.WearableCommunication
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the instance directly on each call. Nothing is resolved from the scope or the parameters.
 */
internal object WearableCommunicationDefinition
    : Function2<Scope, ParametersHolder, WearableCommunication> {
    override fun invoke(scope: Scope, it: ParametersHolder): WearableCommunication =
            WelveNexApplication()
}
