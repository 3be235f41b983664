/*
 * Fetches the URL of a member's payment card registration page, looked up by member number. The
 * RxJava Single delivers it as a single-field response.
 */
package welvenex.api.beproud

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface PaymentCardRegistrationAPI {


    @GET("api/PaymentCardRegistration/v1/{myWelveNexNumber}")
    fun getRegistrationView(
        @Path("myWelveNexNumber") welveNexNumber: String
    ) : Single<CardRegistrationResponse>

    data class CardRegistrationResponse(
        val paymentCardRegistrationUrl: String
    )

}
