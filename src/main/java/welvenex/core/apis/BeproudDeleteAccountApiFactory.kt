/*
 * Supplies Koin with a DeleteAccountAPI client, built from the Retrofit instance registered under
 * the qualifier passed to the constructor.
 */
package welvenex.core.apis

import welvenex.api.doeapi.DeleteAccountAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class BeproudDeleteAccountApiFactory(private val beproudApiAuthed: StringQualifier) : (Scope, ParametersHolder) -> DeleteAccountAPI {
    /**
     * The parameters are ignored, and Koin fails here if no Retrofit is registered under
     * beproudApiAuthed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        scope.get<Retrofit>(beproudApiAuthed).create(DeleteAccountAPI::class.java)
}
