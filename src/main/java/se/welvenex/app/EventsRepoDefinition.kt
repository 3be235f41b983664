/*
 * Koin definition that builds an EventsRepo from a scope-resolved dependency plus the Android
 * context, which Koin must have been given.
 */
package se.welvenex.app

import com.welvenex.events.EventsRepo
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EventsRepoDefinition : Function2<Scope, ParametersHolder, EventsRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventsRepo =
        EventsRepo(
            scope.get(),
            scope.androidContext()
        )
}
