/*
 * Gives Koin a CoffeeShopAPI service created from the Retrofit instance registered under the
 * constructor's qualifier.
 */
package welvenex.core.apis

import welvenex.api.beproud.CoffeeShopAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class CoffeeShopApiFactory(
    private val beproudApiAuthed: StringQualifier,
) : Function2<Scope, ParametersHolder, CoffeeShopAPI> {
    /**
     * The lookup runs on every invocation, so the scope must already hold a Retrofit bound to that
     * qualifier.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoffeeShopAPI {
        return scope.get<Retrofit>(beproudApiAuthed).create(CoffeeShopAPI::class.java)
    }
}
