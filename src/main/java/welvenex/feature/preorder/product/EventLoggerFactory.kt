/*
 * Acts as a deferred supplier that gets an EventLogger from the component's Koin scope on each
 * call, using the optional qualifier and parameters.
 */
package welvenex.feature.preorder.product

import android.content.ComponentCallbacks
import welvenex.core.analytics.EventLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class EventLoggerFactory(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<EventLogger> {
    override fun invoke(): EventLogger {
        // Nothing is cached here, so each invocation performs a fresh Koin lookup.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
