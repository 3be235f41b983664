/*
 * Fetches an EhBuildConfig from the component's Koin scope on every invoke, forwarding the
 * optional qualifier and parameter factory. This lets it back a lazy delegate.
 */
package se.welvenex.app.activities

import android.content.ComponentCallbacks
import welvenex.core.EhBuildConfig
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in is needed for the internal Koin scope lookup.
 */
@OptIn(KoinInternalApi::class)
class InjectEhBuildConfig(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<EhBuildConfig> {
    override fun invoke(): EhBuildConfig {
        // Whether repeated calls return one instance depends on whether Koin declares the type as
        // single or factory.
        return callbacks.getKoinScope().get<EhBuildConfig>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
