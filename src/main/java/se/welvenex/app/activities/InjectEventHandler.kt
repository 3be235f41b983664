/*
 * Obtains an EventHandler from the Koin scope of the given component whenever it is invoked,
 * forwarding the optional qualifier and parameter factory. It can act as the initializer of lazy.
 */
package se.welvenex.app.activities

import android.content.ComponentCallbacks
import com.welvenex.events.handler.EventHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in covers the Koin scope lookup marked as internal API.
 */
@OptIn(KoinInternalApi::class)
class InjectEventHandler(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<EventHandler> {
    override fun invoke(): EventHandler {
        // If no definition matches, Koin throws here rather than returning null.
        return callbacks.getKoinScope().get<EventHandler>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
