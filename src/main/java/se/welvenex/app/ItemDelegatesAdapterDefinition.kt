/*
 * Provides a new ItemDelegatesAdapter typed as EhDelegatesAdapter; nothing comes from the scope,
 * so each invocation yields a separate adapter.
 */
package se.welvenex.app

import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.adapter.ItemDelegatesAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ItemDelegatesAdapterDefinition
    : Function2<Scope, ParametersHolder, EhDelegatesAdapter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EhDelegatesAdapter =
            ItemDelegatesAdapter()
}
