/*
 * Builds the TermsAndConditionsAPI service for Koin from the Retrofit instance registered under
 * the qualifier supplied at construction.
 */
package welvenex.core.apis

import welvenex.api.beproud.TermsAndConditionsAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class TermsAndConditionsApiFactory(
    private val beproudApiNonAuthed: StringQualifier,
) : Function2<Scope, ParametersHolder, TermsAndConditionsAPI> {
    /**
     * The parameters are ignored, and the resulting proxy sends its requests through that Retrofit
     * instance's configuration.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TermsAndConditionsAPI {
        return scope.get<Retrofit>(beproudApiNonAuthed).create(TermsAndConditionsAPI::class.java)
    }
}
