/*
 * Resolves EhPrefs from the Koin scope of the given ComponentCallbacks on each call, passing the
 * optional qualifier and parameters through. Nothing is cached here, so instance reuse depends on
 * the Koin definition.
 */
package welvenex.feature.preorder

import android.content.ComponentCallbacks

import welvenex.core.prefs.EhPrefs

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class EhPrefsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> EhPrefs {

    override fun invoke(): EhPrefs {
        return callbacks.getKoinScope().get<EhPrefs>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
