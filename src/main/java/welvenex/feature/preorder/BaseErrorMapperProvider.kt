/*
 * Resolves a BaseErrorMapper from the Koin scope of the given ComponentCallbacks on each call,
 * passing the optional qualifier and parameters through. Nothing is cached here, so whether
 * instances repeat depends on the Koin definition.
 */
package welvenex.feature.preorder

import android.content.ComponentCallbacks

import welvenex.core.error.BaseErrorMapper

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class BaseErrorMapperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BaseErrorMapper {

    override fun invoke(): BaseErrorMapper {
        return callbacks.getKoinScope().get<BaseErrorMapper>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
