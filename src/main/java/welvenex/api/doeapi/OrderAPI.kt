/*
 * Retrofit interface for orders: an order is created by POST, then read, updated, finalized and
 * polled for status through a digital order key in the path. Member-level calls list current
 * orders and previous purchases by member number. Endpoints mix versions v1, v2 and v3, and every
 * call emits once through an RxJava Single.
 */
package welvenex.api.doeapi

import welvenex.api.doeapi.models.CreateOrderRequest
import welvenex.api.doeapi.models.CreateOrderResponse
import welvenex.api.doeapi.models.FinalizeOrderRequest
import welvenex.api.doeapi.models.FinalizeOrderResponse
import welvenex.api.doeapi.models.GetOrderResponse
import welvenex.api.doeapi.models.GetOrderStatusResponse
import welvenex.api.doeapi.models.GetPreviousPurchasesResponse
import welvenex.api.doeapi.models.ListOrderWithShopResponse
import welvenex.api.doeapi.models.UpdateOrderRequest
import welvenex.api.doeapi.models.UpdateOrderResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderAPI {
    @POST("api/Order/v3")
    fun createOrder(@Body createOrderRequest: CreateOrderRequest?): Single<CreateOrderResponse>

    @GET("api/Order/v3/{digitalOrderKey}")
    fun getOrder(@Path("digitalOrderKey") digitalOrderKey: String): Single<GetOrderResponse>

    /**
     * Updates POST to the same path that getOrder reads with GET, so only the HTTP method tells
     * the two apart.
     */
    @POST("api/Order/v3/{digitalOrderKey}")
    fun updateOrder(
        @Path("digitalOrderKey") digitalOrderKey: String,
        @Body updateOrderRequest: UpdateOrderRequest?
    ): Single<UpdateOrderResponse>

    @POST("api/Order/v3/{digitalOrderKey}/Finalize")
    fun finalizeOrder(
        @Path("digitalOrderKey") digitalOrderKey: String,
        @Body finalizeOrderRequest: FinalizeOrderRequest?
    ): Single<FinalizeOrderResponse>

    /**
     * Current orders come from the v2 member path, unlike the v3 single-order calls.
     */
    @GET("api/Order/v2/member/{myWelveNexNumber}")
    fun getCurrentOrders(@Path("myWelveNexNumber") welveNexNumber: String): Single<ListOrderWithShopResponse>

    @GET("api/Order/v1/{digitalOrderKey}/status")
    fun getOrderStatus(@Path("digitalOrderKey") digitalOrderKey: String): Single<GetOrderStatusResponse>

    /**
     * Posts with no body; the shop and member numbers travel only in the path, and the reply is
     * parsed as a finalize response.
     */
    @POST("api/Order/fakeorder/v1/{shopNr}/{myWelveNexNumber}")
    fun fakeOrder(
        @Path("shopNr") shopNr: String,
        @Path("myWelveNexNumber") welveNexNumber: String
    ): Single<FinalizeOrderResponse>

    /**
     * Previous purchases use the path name welveNexNumber, not myWelveNexNumber.
     */
    @GET("api/Order/previouspurchase/v1/{welveNexNumber}")
    fun getPreviousPurchases(@Path("welveNexNumber") welveNexNumber: String): Single<GetPreviousPurchasesResponse>
}
