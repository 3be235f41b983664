/*
 * Looks up a BaseErrorMapper in the Koin scope of the given Android component each time it is
 * invoked. The optional qualifier and parameter factory are passed through. Being a Function0, it
 * can serve as the initializer of lazy.
 */
package se.welvenex.app.activities

import android.content.ComponentCallbacks
import welvenex.core.error.BaseErrorMapper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in covers the internal-API marker on the Koin scope lookup used below.
 */
@OptIn(KoinInternalApi::class)
class InjectBaseErrorMapper(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<BaseErrorMapper> {
    override fun invoke(): BaseErrorMapper {
        // Each call does a fresh lookup. A null qualifier selects the unqualified definition, and
        // a missing definition makes get throw.
        return callbacks.getKoinScope().get<BaseErrorMapper>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
