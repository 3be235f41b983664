/*
 * Returns the process-wide FirebaseAnalytics instance for the Android context Koin holds;
 * getInstance hands back the same object on each call, so repeated resolution shares one client.
 */
package se.welvenex.app

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseAnalyticsDefinition : Function2<Scope, ParametersHolder, FirebaseAnalytics> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseAnalytics =
            FirebaseAnalytics.getInstance(scope.androidContext())
}
