/*
 * Gives Koin a SubscriptionAPI client by looking up the qualified Retrofit in the current scope
 * and generating the interface's implementation from it.
 */
package welvenex.core.apis

import welvenex.api.beproud.SubscriptionAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class BeproudSubscriptionApiFactory(private val beproudApiAuthed: StringQualifier) : (Scope, ParametersHolder) -> SubscriptionAPI {
    /**
     * The lookup uses the scope Koin passes in, so a Retrofit defined in that scope is the one
     * that gets used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        scope.get<Retrofit>(beproudApiAuthed).create(SubscriptionAPI::class.java)
}
