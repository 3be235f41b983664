/*
 * Builds EventLoggerImpl from FirebaseAnalytics and EhPrefs taken from the scope, so both need
 * definitions of their own, such as those built by FirebaseAnalyticsDefinition and
 * EhPrefsDefinition.
 */
package se.welvenex.app

import com.google.firebase.analytics.FirebaseAnalytics
import welvenex.core.analytics.EventLogger
import welvenex.core.prefs.EhPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.welvenex.app.analytics.EventLoggerImpl

internal object EventLoggerDefinition : Function2<Scope, ParametersHolder, EventLogger> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventLogger =
            EventLoggerImpl(
                    scope.get<FirebaseAnalytics>(),
                    scope.get<EhPrefs>()
            )
}
