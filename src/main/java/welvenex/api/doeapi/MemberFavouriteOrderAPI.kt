/*
 * Retrofit interface that reads, sets and removes a member's favourite order, all keyed by the
 * same member-number path segment; each call emits once through an RxJava Single.
 */
package welvenex.api.doeapi

import welvenex.api.doeapi.models.CreateMemberFavouriteOrderRequest
import welvenex.api.doeapi.models.GetMemberFavouriteOrderResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface MemberFavouriteOrderAPI {
    @GET("api/MemberFavouriteOrder/v1/{myWelveNexNumber}")
    fun getMemberFavouriteOrder(@Path("myWelveNexNumber") welveNexNumber: String): Single<GetMemberFavouriteOrderResponse>

    /**
     * Replaces the favourite order at the same path the GET reads; the reply comes back as a raw,
     * unparsed ResponseBody.
     */
    @PUT("api/MemberFavouriteOrder/v1/{myWelveNexNumber}")
    fun putSetMemberFavouriteOrder(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Body createMemberFavouriteOrderRequest: CreateMemberFavouriteOrderRequest?
    ): Single<ResponseBody>

    @DELETE("api/MemberFavouriteOrder/v1/{myWelveNexNumber}")
    fun deleteMemberFavouriteOrder(@Path("myWelveNexNumber") welveNexNumber: String): Single<ResponseBody>
}
