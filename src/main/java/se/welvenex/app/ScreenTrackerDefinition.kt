/*
 * Builds ScreenTrackerImpl from FirebaseAnalytics and the messaging dialog helper found in the
 * scope, typed as the ScreenTracker interface.
 */
package se.welvenex.app

import com.google.firebase.analytics.FirebaseAnalytics
import welvenex.core.analytics.ScreenTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.welvenex.app.analytics.ScreenTrackerImpl
import se.welvenex.app.messaging.MessagingDialogHelper

internal object ScreenTrackerDefinition : Function2<Scope, ParametersHolder, ScreenTracker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScreenTracker =
            ScreenTrackerImpl(
                    scope.get<FirebaseAnalytics>(),
                    scope.get<MessagingDialogHelper>()
            )
}
