/*
 * Resolves an EhDelegatesAdapter from the Koin scope of the given ComponentCallbacks on each call,
 * passing the optional qualifier and parameters through. Nothing is cached here, so whether
 * callers share an adapter depends on the Koin definition.
 */
package welvenex.feature.preorder

import android.content.ComponentCallbacks

import com.welvenex.delegates.adapter.EhDelegatesAdapter

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class EhDelegatesAdapterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> EhDelegatesAdapter {

    override fun invoke(): EhDelegatesAdapter {
        return callbacks.getKoinScope().get<EhDelegatesAdapter>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
