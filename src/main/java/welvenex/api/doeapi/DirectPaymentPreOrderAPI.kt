/*
 * Retrofit interface fetching a member's payment options for a country, emitted once through an
 * RxJava Single.
 */
package welvenex.api.doeapi

import welvenex.api.doeapi.models.GetPaymentOptionsForMarketResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface DirectPaymentPreOrderAPI {
    /**
     * Path values bind by name, so the argument order differs from the order in the path.
     */
    @GET("api/Market/v1/paymentoption/{countryCode}/{myWelveNexNumber}")
    fun directPaymentOption(
        @Path("myWelveNexNumber") myWelveNexNumber: String,
        @Path("countryCode") countryCode: String
    ): Single<GetPaymentOptionsForMarketResponse>
}
