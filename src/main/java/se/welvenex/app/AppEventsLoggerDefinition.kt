/*
 * Creates a Facebook app events logger bound to the Android context Koin was started with, making
 * a new logger on each invocation.
 */
package se.welvenex.app

import com.facebook.appevents.AppEventsLogger
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppEventsLoggerDefinition : Function2<Scope, ParametersHolder, AppEventsLogger> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppEventsLogger =
            AppEventsLogger.newLogger(scope.androidContext())
}
