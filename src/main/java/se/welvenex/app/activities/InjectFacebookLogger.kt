/*
 * Resolves a FacebookLogger from the given component's Koin scope each time it is invoked, with
 * the optional qualifier and parameter factory forwarded. As a Function0 it can feed lazy.
 */
package se.welvenex.app.activities

import android.content.ComponentCallbacks
import welvenex.core.analytics.FacebookLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in allows the internal-API Koin scope lookup.
 */
@OptIn(KoinInternalApi::class)
class InjectFacebookLogger(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<FacebookLogger> {
    override fun invoke(): FacebookLogger {
        // A null qualifier selects the default definition, and an absent definition makes this
        // throw.
        return callbacks.getKoinScope().get<FacebookLogger>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
