/*
 * Declares the Retrofit calls for registering a member by phone. A v2 registration comes first,
 * then v1 calls send and check an SMS code, both keyed by memberRegistrationId in the path.
 * Verifying returns the myWelveNexNumber that the other APIs here take as a path segment.
 */
package welvenex.api.beproud

import welvenex.api.beproud.models.RegistrationRequestV2
import welvenex.api.beproud.models.RegistrationResponse
import welvenex.api.beproud.models.RequestVerificationCodeRequest
import welvenex.api.beproud.models.VerificationRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface RegistrationAPI {

    @POST("api/Registration/v2")
    fun registerMSISDNObserverable(@Body body: RegistrationRequestV2): Single<RegistrationResponse>

    @POST("api/Registration/v1/{memberRegistrationId}/sendsms")
    fun requestSMSObserverable(@Path("memberRegistrationId") memberRegistrationId: String,
                               @Body body: RequestVerificationCodeRequest): Single<ResponseBody>

    @POST("api/Registration/v1/{memberRegistrationId}/verify")
    fun verifySMSObserverable(@Path("memberRegistrationId") memberRegistrationId: String,
                              @Body body: VerificationRequest): Single<VerificationResponse>

    /**
     * Only the member number is mapped from the verify reply.
     */
    data class VerificationResponse(
            val myWelveNexNumber: String
    )
}
