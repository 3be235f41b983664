/*
 * Builds the ApplicationAPI service for Koin from the Retrofit instance bound under the qualifier
 * passed to the constructor.
 */
package welvenex.core.apis

import welvenex.api.beproud.ApplicationAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class ApplicationApiFactory(
    private val beproudApiNonAuthed: StringQualifier,
) : Function2<Scope, ParametersHolder, ApplicationAPI> {
    /**
     * Koin's parameters are ignored, and each call asks Retrofit for a fresh service proxy.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApplicationAPI {
        return scope.get<Retrofit>(beproudApiNonAuthed).create(ApplicationAPI::class.java)
    }
}
