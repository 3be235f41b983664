/*
 * Retrofit declarations for direct payments on a member account. A POST sends a
 * StartDirectPaymentRequest and returns a StartDirectPaymentResponse, and a GET fetches one
 * payment transaction by its key. Both put the member number into the URL path and return RxJava
 * Singles.
 */
package welvenex.api.beproud

import welvenex.api.beproud.models.GetPaymentTransactionResponse
import welvenex.api.beproud.models.StartDirectPaymentRequest
import welvenex.api.beproud.models.StartDirectPaymentResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface DirectPaymentAPI {
    @GET("api/Member/v1/{myWelveNexNumber}/paymenttransaction/{paymentTransactionKey}")
    fun getDirectPaymentStatus(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Path("paymentTransactionKey") paymentTransactionKey: String
    ): Single<GetPaymentTransactionResponse>

    @POST("api/Psp/v1/member/{myWelveNexNumber}/directpayment")
    fun fetchDirectPaymentUrl(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Body body: StartDirectPaymentRequest
    ): Single<StartDirectPaymentResponse>
}
