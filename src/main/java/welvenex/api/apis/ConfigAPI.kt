/*
 * Declares a Retrofit call that fetches one member's application settings as an RxJava Single,
 * along with the types its response body maps onto.
 */
package welvenex.api.apis

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigAPI {
    @GET("api/Application/v1/configuration/{myWelveNexNumber}")
    fun getConfiguration(
        @Path("myWelveNexNumber") memberNumber: String
    ): Single<ConfigurationResponse>


    /**
     * Every field is nullable, so callers must handle a missing configuration or missing flags.
     */
    data class ConfigurationResponse(val configuration: Configuration?)
    data class Configuration(
        val IsPreorderEnabled: Boolean?,
        val IsPreorderNotAsapButSameDayEnabled: Boolean?,
        val IsAsyncPreorderFlowEnabled: Boolean?,
        val IsUpsellEnabledAfterOrderScreen: Boolean?,
        val IsUpsellEnabledOnOrderScreen: Boolean?
    )
}
