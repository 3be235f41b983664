/*
 * Declares the Retrofit calls for a member's subscriptions: reading the subscription menu, buying
 * from it, listing current subscriptions and cancelling one. Each call is addressed by
 * myWelveNexNumber in the path and returns a single RxJava result.
 */
package welvenex.api.beproud

import welvenex.api.beproud.models.GetSubscriptionMenuResponse
import welvenex.api.beproud.models.ListMemberSubscriptionsResponse
import welvenex.api.beproud.models.SubscriptionMenuPurchaseRequest
import welvenex.api.beproud.models.SubscriptionMenuPurchaseResponse
import welvenex.api.beproud.models.SubscriptionMenuUnsubscribeResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SubscriptionAPI {

    /**
     * The query string is fixed in the path, so every menu request sends calculateDiscount=true
     * and no caller can leave it out.
     */
    @GET("api/Subscription/menu/v3/{myWelveNexNumber}?calculateDiscount=true")
    fun getSubscriptionMenu(@Path("myWelveNexNumber") welveNexNumber: String): Single<GetSubscriptionMenuResponse>

    @POST("api/Subscription/menu/v1/{myWelveNexNumber}/purchase")
    fun postSubscriptionPurchase(@Path("myWelveNexNumber") welveNexNumber: String,
                                 @Body body: SubscriptionMenuPurchaseRequest): Single<SubscriptionMenuPurchaseResponse>


    @GET("api/Member/v1/{myWelveNexNumber}/subscription")
    fun getSubscriptions(@Path("myWelveNexNumber") welveNexNumber: String): Single<ListMemberSubscriptionsResponse>


    /**
     * Cancelling sends no body, so the menu key in the path alone chooses the subscription to end.
     */
    @POST("api/Subscription/menu/v1/{myWelveNexNumber}/unsubscribe/{subscriptionMenuKey}")
    fun postUnsubscribeSubscription(@Path("myWelveNexNumber") welveNexNumber: String,
                                    @Path("subscriptionMenuKey") subscriptionMenuKey: String): Single<SubscriptionMenuUnsubscribeResponse>
}
