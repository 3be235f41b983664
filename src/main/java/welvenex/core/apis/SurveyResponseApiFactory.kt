/*
 * Gives Koin a SurveyResponseAPI service made from the Retrofit instance bound under the qualifier
 * passed to the constructor.
 */
package welvenex.core.apis

import welvenex.api.beproud.SurveyResponseAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class SurveyResponseApiFactory(
    private val beproudApiAuthed: StringQualifier,
) : Function2<Scope, ParametersHolder, SurveyResponseAPI> {
    /**
     * Only the qualifier picks the Retrofit instance, because Koin's parameters are never
     * consulted.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SurveyResponseAPI {
        return scope.get<Retrofit>(beproudApiAuthed).create(SurveyResponseAPI::class.java)
    }
}
