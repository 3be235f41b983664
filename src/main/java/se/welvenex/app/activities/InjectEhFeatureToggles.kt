/*
 * Resolves EhFeatureToggles from the Koin scope tied to the given component, passing the optional
 * qualifier and parameter factory along. As a Function0 it can be handed straight to lazy.
 */
package se.welvenex.app.activities

import android.content.ComponentCallbacks
import welvenex.core.featuretoggle.EhFeatureToggles
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in allows the internal-API Koin scope lookup below.
 */
@OptIn(KoinInternalApi::class)
class InjectEhFeatureToggles(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<EhFeatureToggles> {
    override fun invoke(): EhFeatureToggles {
        // This throws if Koin holds no definition matching the type and qualifier. A null
        // parameters value means none are supplied.
        return callbacks.getKoinScope().get<EhFeatureToggles>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
