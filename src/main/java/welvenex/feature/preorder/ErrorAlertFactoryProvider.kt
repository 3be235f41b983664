/*
 * Resolves an ErrorAlertFactory from the Koin scope of the given ComponentCallbacks on each call,
 * passing the optional qualifier and parameters through. Nothing is cached here, so reuse depends
 * on the Koin definition.
 */
package welvenex.feature.preorder

import android.content.ComponentCallbacks

import welvenex.core.error.ErrorAlertFactory

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class ErrorAlertFactoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ErrorAlertFactory {

    override fun invoke(): ErrorAlertFactory {
        return callbacks.getKoinScope().get<ErrorAlertFactory>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
