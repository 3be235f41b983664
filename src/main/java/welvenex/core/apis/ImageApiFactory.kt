/*
 * Gives Koin an ImageAPI service made from whichever Retrofit instance is bound under the
 * qualifier held by this factory.
 */
package welvenex.core.apis

import welvenex.api.beproud.ImageAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class ImageApiFactory(
    private val beproudApiAuthed: StringQualifier,
) : Function2<Scope, ParametersHolder, ImageAPI> {
    /**
     * Invocation parameters are ignored; the service inherits that Retrofit instance's base URL
     * and client.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageAPI {
        return scope.get<Retrofit>(beproudApiAuthed).create(ImageAPI::class.java)
    }
}
