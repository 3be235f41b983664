/*
 * Supplies an EventLogger by querying the component's Koin scope on each call. The optional
 * qualifier and parameter factory are passed through, which lets it back a lazy delegate.
 */
package se.welvenex.app.activities

import android.content.ComponentCallbacks
import welvenex.core.analytics.EventLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in is needed for the internal Koin scope access.
 */
@OptIn(KoinInternalApi::class)
class InjectEventLogger(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<EventLogger> {
    override fun invoke(): EventLogger {
        // The parameter factory is handed over uninvoked; Koin calls it only when the definition
        // is created.
        return callbacks.getKoinScope().get<EventLogger>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
