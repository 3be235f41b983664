/*
 * Declares a Retrofit interface for two HTTP calls that share the same country code, point-of-sale
 * number and user number path values: a GET (v1) that lists purchasable gifts and a POST (v2) that
 * sends a gift purchase. Both return an RxJava Single, which emits one result or one error. The
 * nested data classes are the request and response bodies.
 */
package welvenex.api.beproud

import welvenex.api.beproud.models.PaymentMethod
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PurchasableGiftAPI {
    /**
     * The parameter welveNexNumber fills the myWelveNexNumber placeholder.
     */
    @GET("api/PurchasableGift/v1/{countryCode}/{posNumber}/{myWelveNexNumber}")
    fun getPurchasableGifts(
        @Path("countryCode") countryCode: String,
        @Path("posNumber") posNumber: Int,
        @Path("myWelveNexNumber") welveNexNumber: String
    ): Single<PurchasableGiftResponse>

    /**
     * The result is the raw OkHttp ResponseBody rather than a parsed type, so the caller reads and
     * closes it.
     */
    @POST("api/PurchasableGift/v2/{countryCode}/{posNumber}/{myWelveNexNumber}")
    fun postPurchasableGifts(
        @Path("countryCode") countryCode: String,
        @Path("posNumber") posNumber: Int,
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Body body: PurchasableGiftRequest
    ): Single<ResponseBody>

    data class PurchasableGiftResponse(
        val purchasableGifts: List<PurchasableGift>
    )

    data class PurchasableGiftRequest(
        val couponTemplateKey: String,
        val receiverPhoneNumber: String,
        val senderName: String,
        val messageToReceiver: String,
        val paymentMethod: PaymentMethod
    )

    /**
     * Every field is nullable, so callers must handle null for each value. validFrom and validTo
     * stay unparsed strings.
     */
    data class PurchasableGift(
        val purchasableGiftId: Int?,
        val amount: Double?,
        val currency: String?,
        val purchasableGiftDescriptionText: String?,
        val availableInCountryCode: String?,
        val couponTemplateId: Int?,
        val couponTemplateKey: String?,
        val couponTemplateName: String?,
        val imageUrl: String?,
        val imageListUrl: String?,
        val headingText: String?,
        val subHeadingText: String?,
        val descriptionText: String?,
        val longDescriptionText: String?,
        val validFrom: String?,
        val validTo: String?,
        val couponDaysOfValidity: Int?
    )
}
