/*
 * Resolves a ScreenTracker from the Koin scope of the given ComponentCallbacks on each call,
 * passing the optional qualifier and parameters through. Nothing is cached here, so reuse depends
 * on the Koin definition.
 */
package welvenex.feature.preorder

import android.content.ComponentCallbacks

import welvenex.core.analytics.ScreenTracker

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class ScreenTrackerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ScreenTracker {

    override fun invoke(): ScreenTracker {
        return callbacks.getKoinScope().get<ScreenTracker>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
