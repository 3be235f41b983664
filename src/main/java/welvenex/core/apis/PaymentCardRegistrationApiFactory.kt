/*
 * Supplies Koin with a PaymentCardRegistrationAPI service built from the Retrofit instance bound
 * under the qualifier passed at construction.
 */
package welvenex.core.apis

import welvenex.api.beproud.PaymentCardRegistrationAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class PaymentCardRegistrationApiFactory(
    private val beproudApiAuthed: StringQualifier,
) : Function2<Scope, ParametersHolder, PaymentCardRegistrationAPI> {
    /**
     * The parameters are not read, and the Koin lookup fails before create runs if nothing is
     * bound to that qualifier.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentCardRegistrationAPI {
        return scope.get<Retrofit>(beproudApiAuthed).create(PaymentCardRegistrationAPI::class.java)
    }
}
