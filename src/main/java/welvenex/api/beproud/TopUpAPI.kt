/*
 * Declares the top-up HTTP endpoints for Retrofit, with the request and response shapes nested
 * beside them. Each call fills its path segments from string arguments and sends POST bodies built
 * from the nested data classes. Each call returns an RxJava Single that emits one decoded reply or
 * one error.
 */
package welvenex.api.beproud

import welvenex.api.beproud.models.TopUpPaymentOptionsV2Response

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TopUpAPI {
  @GET("api/TopUp/v2/{myWelveNexNumber}/topupvalues")
  fun getTopupValues(@Path("myWelveNexNumber") eshNr: String): Single<TopupValues>

  /**
   * Version 1 returns the options only as plain strings in a list.
   */
  @GET("api/TopUp/v1/{myWelveNexNumber}/paymentoptions")
  fun paymentOptions(
    @Path("myWelveNexNumber") eshNr: String
  ): Single<PaymentOptionsResponse>

  /**
   * Version 2 of the same path returns the richer imported model.
   */
  @GET("api/TopUp/v2/{myWelveNexNumber}/paymentoptions")
  fun paymentOptionsV2(
    @Path("myWelveNexNumber") eshNr: String
  ): Single<TopUpPaymentOptionsV2Response>

  /**
   * Returns the raw ResponseBody, so the caller must read or close it, and a non-2xx status
   * arrives as an error.
   */
  @POST("api/TopUp/v1/{myWelveNexNumber}")
  fun postTopup(
    @Path("myWelveNexNumber") eshNr: String,
    @Body request: TopupRequest
  ): Single<ResponseBody>

  @POST("api/TopUp/v1/msisdn/{msisdn}")
  fun postTopupFriend(
    @Path("msisdn") msisdn: String,
    @Body request: TopupFriendRequest
  ): Single<ResponseBody>

  /**
   * Both the account number and the phone number go into the path.
   */
  @POST("api/TopUp/v1/{welveNexNumber}/swish/{phoneNumber}")
  fun postTopUpWithSwish(
    @Path("welveNexNumber") eshNr: String,
    @Path("phoneNumber") msisdn: String?,
    @Body request: TopUpWithSwishRequest
  ): Single<TopUpWithSwishResponse>

  /**
   * rewardPunchCount is nullable, so values without a reward can have it absent.
   */
  data class TopupValue(
    val currencyCode: String,
    val amount: Double,
    val rewardPunchCount: Int?
  )

  data class TopupValues(val topUpValues: List<TopupValue>)

  data class TopupRequest(
    val paymentTokenKey: String,
    val amount: Double,
    val currencyCode: String
  )

  data class TopupFriendRequest(
    val myWelveNexNumber: String,
    val paymentTokenKey: String,
    val amount: Double,
    val currencyCode: String
  )

  data class PutPreferredCardRequest(
    val name: String,
    val preferred: Boolean
  )

  data class PaymentOptionsResponse(val topUpPaymentOptions: List<String>)

  data class TopUpWithSwishRequest(
    val amount: Double,
    val currencyCode: String
  )

  /**
   * The token is nullable, so callers must handle a reply that lacks one.
   */
  data class TopUpWithSwishResponse(
    val swishPaymentRequestToken: String?
  )
}
