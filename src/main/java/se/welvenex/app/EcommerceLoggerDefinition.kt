/*
 * Wraps the FirebaseAnalytics instance resolved from the same scope in EcommerceLoggerImpl, so the
 * scope must supply FirebaseAnalytics or resolution fails.
 */
package se.welvenex.app

import com.google.firebase.analytics.FirebaseAnalytics
import welvenex.core.analytics.EcommerceLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.welvenex.app.analytics.EcommerceLoggerImpl

internal object EcommerceLoggerDefinition
    : Function2<Scope, ParametersHolder, EcommerceLogger> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EcommerceLogger =
            EcommerceLoggerImpl(scope.get<FirebaseAnalytics>())
}
