/*
 * Produces the Retrofit instance for Koin by resolving two dependencies from the scope and handing
 * them to createRetrofit.
 */
package welvenex.core.apis

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BeproudRetrofitFactory : (Scope, ParametersHolder) -> Retrofit {
    /**
     * The first argument comes from the Qualifiers.BEPROUD binding and the second from
     * AUTHED_CLIENT; call parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        createRetrofit(
            scope.get(qualifier = Qualifiers.BEPROUD),
            scope.get(qualifier = AUTHED_CLIENT)
        )
}
