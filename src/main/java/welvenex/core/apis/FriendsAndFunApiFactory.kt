/*
 * Builds the FriendsAndFunAPI service for Koin from the Retrofit instance registered under the
 * constructor's qualifier.
 */
package welvenex.core.apis

import welvenex.api.beproud.FriendsAndFunAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class FriendsAndFunApiFactory(
    private val beproudApiAuthed: StringQualifier,
) : Function2<Scope, ParametersHolder, FriendsAndFunAPI> {
    /**
     * The parameters go unread, and Retrofit returns a proxy that turns interface calls into HTTP
     * requests.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FriendsAndFunAPI {
        return scope.get<Retrofit>(beproudApiAuthed).create(FriendsAndFunAPI::class.java)
    }
}
