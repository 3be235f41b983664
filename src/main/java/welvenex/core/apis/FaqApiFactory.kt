/*
 * Resolves a Retrofit instance by the constructor's qualifier and turns it into an FaqAPI service
 * for Koin.
 */
package welvenex.core.apis

import welvenex.api.beproud.FaqAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class FaqApiFactory(
    private val beproudApiAuthed: StringQualifier,
) : Function2<Scope, ParametersHolder, FaqAPI> {
    /**
     * Nothing from the parameters is used, so only the qualifier chooses the Retrofit instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FaqAPI {
        return scope.get<Retrofit>(beproudApiAuthed).create(FaqAPI::class.java)
    }
}
