/*
 * Retrofit declarations for application-level calls, each returning an RxJava Single that emits
 * one parsed response or an error. In both calls the device type string fills a URL path segment.
 */
package welvenex.api.beproud

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

internal interface ApplicationAPI {
    @GET("api/Application/v1/{clientApplicationDeviceType}/leastallowedversion")
    fun getLeastAlowedVersion(
        @Path("clientApplicationDeviceType") clientApplicationDeviceType: String
    ): Single<LeastAllowedVersionResponse>

    @GET("api/Application/v1/{clientApplicationDeviceType}/text/{textKey}")
    fun getRegistrationHelpText(
        @Path("clientApplicationDeviceType") clientApplicationDeviceType: String,
        @Path("textKey") textKey: String
    ): Single<String>

    /**
     * Parsed body of the least-allowed-version call; of its fields only validTo is declared
     * nullable.
     */
    data class LeastAllowedVersionResponse(
        val clientApplicationDeviceType: String,
        val clientApplicationBuildNumber: Int,
        val validTo: String?
    )
}
