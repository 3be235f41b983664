/*
 * Returns EhPrefs taken from the component's Koin scope on each invoke. The qualifier and
 * parameter factory are forwarded unchanged, so it fits as a lazy initializer.
 */
package se.welvenex.app.activities

import android.content.ComponentCallbacks
import welvenex.core.prefs.EhPrefs
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in is required for the internal-API scope lookup.
 */
@OptIn(KoinInternalApi::class)
class InjectEhPrefs(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<EhPrefs> {
    override fun invoke(): EhPrefs {
        // No caching happens here; instance reuse comes only from how Koin declares EhPrefs.
        return callbacks.getKoinScope().get<EhPrefs>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
