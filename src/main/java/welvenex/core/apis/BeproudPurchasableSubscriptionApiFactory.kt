/*
 * Acts as a Koin definition function: it resolves the Retrofit registered under beproudApiAuthed
 * and turns it into a PurchasableSubscriptionAPI implementation.
 */
package welvenex.core.apis

import welvenex.api.beproud.PurchasableSubscriptionAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class BeproudPurchasableSubscriptionApiFactory(private val beproudApiAuthed: StringQualifier) : (Scope, ParametersHolder) -> PurchasableSubscriptionAPI {
    /**
     * Retrofit.create rejects a type that is not an interface, so the error would surface when
     * Koin resolves this definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        scope.get<Retrofit>(beproudApiAuthed).create(PurchasableSubscriptionAPI::class.java)
}
