/*
 * Creates TopUpAPI clients for Koin from the Retrofit bound to the stored qualifier, without using
 * any definition parameters.
 */
package welvenex.core.apis

import welvenex.api.beproud.TopUpAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class BeproudTopUpApiFactory(private val beproudApiAuthed: StringQualifier) : (Scope, ParametersHolder) -> TopUpAPI {
    /**
     * The Retrofit is only resolved when Koin calls this, not when the factory is constructed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        scope.get<Retrofit>(beproudApiAuthed).create(TopUpAPI::class.java)
}
