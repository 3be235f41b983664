/*
 * Binds the VIMEO-qualified Retrofit and the VimeoAPI built from it, each as a Koin single made on
 * first request.
 */
package welvenex.core.apis

import welvenex.api.apis.VimeoAPI
import org.koin.core.module.Module
import retrofit2.Retrofit

internal object VimeoModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single<Retrofit>(qualifier = Qualifiers.VIMEO, definition = VimeoRetrofitDefinition)
        module.single<VimeoAPI>(definition = VimeoApiDefinition)
    }
}
