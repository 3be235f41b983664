/*
 * Creates the ContactFormAPI service for Koin from the Retrofit instance found under the qualifier
 * supplied at construction.
 */
package welvenex.core.apis

import welvenex.api.beproud.ContactFormAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class ContactFormApiFactory(
    private val beproudApiAuthed: StringQualifier,
) : Function2<Scope, ParametersHolder, ContactFormAPI> {
    /**
     * Parameters are not read, and Retrofit generates a new proxy implementing the interface each
     * time.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContactFormAPI {
        return scope.get<Retrofit>(beproudApiAuthed).create(ContactFormAPI::class.java)
    }
}
