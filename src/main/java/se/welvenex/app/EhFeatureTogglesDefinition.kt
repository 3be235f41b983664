/*
 * Supplies EhFeatureTogglesImpl under the EhFeatureToggles interface, taking nothing from the
 * scope or the parameters, so each invocation builds a fresh instance.
 */
package se.welvenex.app

import welvenex.core.featuretoggle.EhFeatureToggles
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.welvenex.app.featuretoggle.EhFeatureTogglesImpl

internal object EhFeatureTogglesDefinition : Function2<Scope, ParametersHolder, EhFeatureToggles> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EhFeatureToggles =
            EhFeatureTogglesImpl()
}
