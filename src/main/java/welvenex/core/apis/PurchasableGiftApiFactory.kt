/*
 * Builds the PurchasableGiftAPI service for Koin from the Retrofit instance registered under the
 * qualifier held by this factory.
 */
package welvenex.core.apis

import welvenex.api.beproud.PurchasableGiftAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class PurchasableGiftApiFactory(
    private val beproudApiAuthed: StringQualifier,
) : Function2<Scope, ParametersHolder, PurchasableGiftAPI> {
    /**
     * Parameters are ignored, and every call produces a fresh Retrofit proxy for the interface.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PurchasableGiftAPI {
        return scope.get<Retrofit>(beproudApiAuthed).create(PurchasableGiftAPI::class.java)
    }
}
