/*
 * Creates the RegistrationAPI service for Koin from the Retrofit instance found under the
 * constructor's qualifier, here named the non-authed one.
 */
package welvenex.core.apis

import welvenex.api.beproud.RegistrationAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class RegistrationApiFactory(
    private val beproudApiNonAuthed: StringQualifier,
) : Function2<Scope, ParametersHolder, RegistrationAPI> {
    /**
     * The parameters go unused, and the lookup is repeated on every invocation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegistrationAPI {
        return scope.get<Retrofit>(beproudApiNonAuthed).create(RegistrationAPI::class.java)
    }
}
