/*
 * Combines the Facebook AppEventsLogger, the member repository and the preferences into
 * FacebookLoggerImpl under the FacebookLogger interface. The logger it resolves is the type
 * AppEventsLoggerDefinition produces, so that definition or another for AppEventsLogger must be
 * registered.
 */
package se.welvenex.app

import com.facebook.appevents.AppEventsLogger
import welvenex.core.analytics.FacebookLogger
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.MemberRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.welvenex.app.analytics.FacebookLoggerImpl

internal object FacebookLoggerDefinition
    : Function2<Scope, ParametersHolder, FacebookLogger> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FacebookLogger =
            FacebookLoggerImpl(
                    scope.get<AppEventsLogger>(),
                    scope.get<MemberRepo>(),
                    scope.get<EhPrefs>()
            )
}
