/*
 * Declares the Retrofit endpoints for giving a subscription as a gift. A GET lists the gift offers
 * open to a member, and a POST sends one chosen offer to a receiver. Each call returns an RxJava
 * Single, which gives one result or one error. The key of a listed offer is the path segment the
 * POST expects.
 */
package welvenex.api.beproud

import welvenex.api.beproud.models.PaymentMethod

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PurchasableSubscriptionAPI {

    @GET("api/PurchasableSubscriptionGiftMenu/v1/{myWelveNexNumber}")
    fun getPurchasableSubscriptions(@Path("myWelveNexNumber") welveNexNumber: String): Single<PurchasableSubscriptionResponse>

    /**
     * Returns the raw ResponseBody without parsing any model, so success is known only from the
     * Single emitting rather than failing.
     */
    @POST("api/PurchasableSubscriptionGiftMenu/v1/{myWelveNexNumber}/{purchasableSubscriptionGiftKey}")
    fun postPurchasableSubscriptionMenuGift(
            @Path("myWelveNexNumber") welveNexNumber: String,
            @Path("purchasableSubscriptionGiftKey") purchasableSubscriptionGiftKey: String,
            @Body body: PurchasableSubscriptionGiftRequest): Single<ResponseBody>

    data class PurchasableSubscriptionResponse(
            val purchasableSubscriptionGifts: List<PurchasableSubscription>
    )

    /**
     * Every field is nullable, so callers must check purchasableSubscriptionGiftKey for null
     * before passing it to postPurchasableSubscriptionMenuGift.
     */
    data class PurchasableSubscription(
            val purchasableSubscriptionGiftKey: String?,
            val coffeeCardSubscriptionMenuKey: String?,
            val availableInCountryCode: String?,
            val heading: String?,
            val description: String?,
            val amount: Double?,
            val currency: String?,
            val purchasableSubscriptionGiftGroupKey: String?,
            val sortOrderWithinGroup: Int?,
            val winposArticleNumber: String?,
            val subscriptionPeriodLength: String?,
            val imageUrl: String?,
            val imageListUrl: String?
    )

    data class PurchasableSubscriptionGiftRequest(
            val receiverPhoneNumber: String,
            val senderName: String,
            val messageToReceiver: String,
            val paymentMethod: PaymentMethod
    )
}
