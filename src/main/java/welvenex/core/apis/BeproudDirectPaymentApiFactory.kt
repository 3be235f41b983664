/*
 * Supplies Koin with a DirectPaymentAPI client, created from the Retrofit instance found under the
 * qualifier given at construction.
 */
package welvenex.core.apis

import welvenex.api.beproud.DirectPaymentAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class BeproudDirectPaymentApiFactory(private val beproudApiAuthed: StringQualifier) : (Scope, ParametersHolder) -> DirectPaymentAPI {
    /**
     * Each call gets a new proxy from Retrofit, and its base URL and converters come from the
     * resolved instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        scope.get<Retrofit>(beproudApiAuthed).create(DirectPaymentAPI::class.java)
}
