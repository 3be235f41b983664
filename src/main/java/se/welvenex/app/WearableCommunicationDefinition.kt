package se.welvenex.app

import welvenex.core.WearableCommunication
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Hands on the running application, which implements WearableCommunication. Nothing else is
 * resolved from the scope or the parameters.
 */
internal object WearableCommunicationDefinition
    : Function2<Scope, ParametersHolder, WearableCommunication> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WearableCommunication =
            scope.androidApplication() as WearableCommunication
}
