/*
 * Supplies Koin with a FlashMessageAPI service built from the Retrofit instance bound under the
 * qualifier given to the constructor.
 */
package welvenex.core.apis

import welvenex.api.beproud.FlashMessageAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class FlashMessageApiFactory(
    private val beproudApiAuthed: StringQualifier,
) : Function2<Scope, ParametersHolder, FlashMessageAPI> {
    /**
     * If no Retrofit is bound to that qualifier, the Koin lookup fails before create runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FlashMessageAPI {
        return scope.get<Retrofit>(beproudApiAuthed).create(FlashMessageAPI::class.java)
    }
}
