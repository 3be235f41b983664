/*
 * Koin definition that asks the VIMEO-qualified Retrofit for a VimeoAPI implementation, so its
 * requests use that Retrofit's base URL and client.
 */
package welvenex.core.apis

import welvenex.api.apis.VimeoAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object VimeoApiDefinition : Function2<Scope, ParametersHolder, VimeoAPI> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): VimeoAPI =
        scope.get<Retrofit>(Qualifiers.VIMEO).create(VimeoAPI::class.java)
}
