/*
 * Builds the adapter delegate item factory from the Android context that Koin holds and exposes it
 * as EhAdapterDelegateItemFactory; the parameters are ignored.
 */
package se.welvenex.app

import com.welvenex.delegates.adapter.AdapterDelegateItemFactory
import com.welvenex.delegates.adapter.EhAdapterDelegateItemFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdapterDelegateItemFactoryDefinition
    : Function2<Scope, ParametersHolder, EhAdapterDelegateItemFactory> {

    // androidContext() throws if Koin was started without an Android context.
    override fun invoke(scope: Scope, parameters: ParametersHolder): EhAdapterDelegateItemFactory =
            AdapterDelegateItemFactory(scope.androidContext())
}
