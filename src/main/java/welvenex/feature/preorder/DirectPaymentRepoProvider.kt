/*
 * Resolves a DirectPaymentRepo from the Koin scope of the given ComponentCallbacks on each call,
 * passing the optional qualifier and parameters through. Nothing is cached here, so reuse depends
 * on the Koin definition.
 */
package welvenex.feature.preorder

import android.content.ComponentCallbacks

import welvenex.core.repositories.DirectPaymentRepo

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class DirectPaymentRepoProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DirectPaymentRepo {

    override fun invoke(): DirectPaymentRepo {
        return callbacks.getKoinScope().get<DirectPaymentRepo>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
