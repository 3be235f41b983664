/*
 * Declares the Retrofit HTTP contract for member-scoped calls, and the nested data classes that
 * the JSON bodies map onto. Every method puts the member number into a path segment and returns an
 * RxJava Single, which emits one parsed response or fails with an error. MemberResponse gathers
 * the member's profile, balance, punch card, coupons, payment tokens and fika club data into one
 * object, while the event, receipt, coupon and student classes each pair with their own call.
 * Calls with no model reply return a raw OkHttp ResponseBody. The interface keeps no state: a
 * Retrofit instance supplies the implementation, and its configured converter does the JSON
 * mapping.
 */
package welvenex.api.beproud

import welvenex.api.beproud.models.CreateAppLaunchedByUrlRequest
import welvenex.api.beproud.models.GetGiftedSubscriptionsResponse
import welvenex.api.beproud.models.GetInAppMessageResponse
import welvenex.api.beproud.models.ListFeatureResponse
import welvenex.api.beproud.models.ListInAppMessagesResponse
import welvenex.api.beproud.models.RedemptionResponse
import welvenex.api.doeapi.models.ExchangeFikaCouponResponse
import welvenex.api.doeapi.models.FikaHouseExchagableCouponList
import welvenex.api.doeapi.models.GetMemberChallengesResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MemberAPI {
    /**
     * This is the one member endpoint on v2; the others here use v1. Retrofit URL-encodes the
     * member number before putting it into the path.
     */
    @GET("api/Member/v2/{myWelveNexNumber}")
    fun getWelveNexMemberObservable(
        @Path("myWelveNexNumber") welveNexNumber: String
    ): Single<MemberResponse>

    /**
     * Most fields are nullable or have defaults, so a sparse profile still parses; callers must
     * null-check the nested objects and lists before use.
     */
    data class MemberResponse(
        val myWelveNexNumber: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val dateOfBirth: String? = null,
        val phoneNumber: String? = null,
        val email: String? = null,
        val homeCountryCode: String? = null,
        val memberStatusKey: String? = null,
        val studentUntil: String? = null,
        val created: String? = null,
        val allowMarketingSms: Boolean = false,
        val allowMarketingPush: Boolean = false,
        val allowMarketingEmail: Boolean = false,
        val allowPositionTracking: Boolean = false,
        val allowFacebookTracking: Boolean? = null,
        val allowGoogleAnalyticsTracking: Boolean? = null,
        val staff: Boolean = false,
        val student: Boolean = false,
        val isDeleted: Boolean = false,
        val coffeeCardDiscount: CoffeeCardDiscount? = null,
        val balance: Balance? = null,
        val punchCard: PunchCard? = null,
        val coupons: List<Coupon>? = null,
        val paymentTokens: List<PaymentToken>? = null,
        val completedPunchCards: Int = 0,
        val vip: Boolean = false,
        val pinCode: String? = null,
        val fikaClub: FikaClub? = null
    )

    /**
     * The eatIn and takeAway discounts are kept as separate doubles, and remarks defaults to an
     * empty string rather than null.
     */
    data class CoffeeCardDiscount(
        val eatIn: Double = 0.0,
        val takeAway: Double = 0.0,
        val remarks: String = ""
    )

    data class Balance(
        val amount: Double = 0.0,
        val currency: String = "",
        val countryCode: String = ""
    )

    /**
     * The limit field is a var, so it can be changed after parsing, while punches stays fixed.
     */
    data class PunchCard(
        val punches: Int = 0,
        var limit: Int = 0
    )

    /**
     * Every field is nullable. The isActivatedByUser and expiresSoon fields are vars, so they can
     * be changed locally, for example to mirror a successful putWelveNexMemberCouponObservable,
     * without fetching again.
     */
    data class Coupon(
        val couponKey: String?,
        val responseArticleNumber: Int?,
        val campaignNumber: Int?,
        val activatedByUser: String?,
        var isActivatedByUser: Boolean?,
        var expiresSoon: Boolean?,
        val created: String?,
        val redeemed: Boolean?,
        val unlocked: Boolean?,
        val validFrom: String?,
        val validTo: String?,
        val couponDaysOfValidity: Int?,
        val descriptionText: String?,
        val headingText: String?,
        val longDescriptionText: String?,
        val subHeadingText: String?,
        val imageListUrl: String?,
        val imageUrl: String?,
        val couponSortIndex: Int?,
        val sortOrderPriority: Int?,
        val couponType: CouponType?
    )

    data class CouponType(
        val couponTypeKey: String?,
        val name: String?,
        val description: String?
    )

    data class PaymentToken(
        val tokenKey: String?,
        val registered: String?,
        val deRegistered: String?,
        val cardExpirationDate: String?,
        val cardNumberMasked: String?,
        val cardIssuer: String?,
        val name: String?,
        val preferred: Boolean?
    )

    data class FikaClub(
        val fikaPoints: Int
    )

    /**
     * This is the only call in the interface that takes an Authorization header as an explicit
     * argument; whatever string is passed is sent unchanged.
     */
    @GET("api/Member/v1/{myWelveNexNumber}/NeedToAcceptLatestTermsAndConditions")
    fun needToAcceptLatestTermsAndConditionsObservable(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Header("Authorization") authorization: String
    ): Single<Boolean>

    /**
     * Sends a POST with no body. The reply is raw, so the caller gets success or failure from the
     * Single and should close the ResponseBody it receives.
     */
    @POST("api/Member/v1/{myWelveNexNumber}/AcceptTermsAndConditions")
    fun acceptTermsAndConditionsObservarable(
        @Path("myWelveNexNumber") welveNexNumber: String): Single<ResponseBody>

    @GET("api/Member/v1/{myWelveNexNumber}/event")
    fun getEvents(@Path("myWelveNexNumber") welveNexNumber: String): Single<EventResponse>

    /**
     * The events list is a mutable ArrayList held in a var, so the response can be edited or
     * swapped after it arrives.
     */
    data class EventResponse(
        var events: ArrayList<Event>
    )

    /**
     * The eventData field is carried as one opaque string, and nothing here parses it further.
     */
    data class Event(
        val myWelveNexNumber: String,
        val created: String,
        val eventName: String,
        val eventData: String
    )

    /**
     * The page and count values go out as query parameters. The reply's totalMatches lets a caller
     * work out whether more pages remain; for example, with count 20 and totalMatches 45, three
     * pages cover everything.
     */
    @GET("api/Member/v1/{myWelveNexNumber}/receipt")
    fun getReceipts(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Query("page") page: Int,
        @Query("count") count: Int): Single<ReceiptsResponse>

    data class ReceiptsResponse(
        val receipts: List<Receipt>,
        val totalMatches: Int
    )

    /**
     * The bookingDate field is a Long, not a string like the other timestamps in this interface.
     * Only the shop and country fields are nullable.
     */
    data class Receipt(
        val journalType: Int,
        val journalTypeDescription: String,
        val companyName: String,
        val companySlogan: String,
        val companyOrganizationNumber: String,
        val companyUrl: String,
        val companyImageUrl: String,
        val bookingDate: Long,
        val receipt: Int,
        val receiptVoid: Boolean,
        val total: Double,
        val currencyCode: String,
        val cashier: String,
        val myWelveNexNumber: String,
        val journalItems: List<ReceiptItem>,
        val terminal: Int,
        val profitCenter: Int,
        val shopName: String?,
        val shopAddress: String?,
        val shopPostalCode: String?,
        val shopCity: String?,
        val shopPhoneNumber: String?,
        val country: String?,
        val countryCode: String?
    )

    data class ReceiptItem(
        val amount: Double,
        val description: String,
        val quantity: Double,
        val journalType: Int,
        val journalTypeDescription: String,
        val subType: Int,
        val code: String,
        val unit: String
    )

    /**
     * The device id goes in the path and the notification token goes in the query string. Both are
     * non-null, so Retrofit always sends them.
     */
    @PUT("api/Member/v1/{myWelveNexNumber}/device/{deviceId}")
    fun putDeviceID(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Path("deviceId") deviceID: String,
        @Query("deviceNotificationToken") deviceNotificationToken: String
    ): Single<ResponseBody>

    @GET("api/Member/v1/{myWelveNexNumber}/coupon/{couponKey}")
    fun getCoupon(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Path("couponKey") couponKey: String): Single<Coupon>

    /**
     * The FikaHouse routes put the country code before the member number, unlike the Member
     * routes.
     */
    @GET("api/FikaHouse/v1/{countryCode}/{myWelveNexNumber}")
    fun getCouponShops(
        @Path("countryCode") countryCode: String,
        @Path("myWelveNexNumber") welveNexNumber: String
    ): Single<FikaHouseExchagableCouponList>


    /**
     * Sends a JSON body that holds only the template key, and returns the exchange result model
     * from the doeapi package.
     */
    @POST("api/FikaHouse/v1/{countryCode}/{myWelveNexNumber}/exchange")
    fun purchaseCoupon(
        @Path("countryCode") countryCode: String,
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Body purchaseCouponRequest: PurchaseCouponRequest
    ): Single<ExchangeFikaCouponResponse>

    data class PurchaseCouponRequest(
        val couponTemplateKey: String
    )

    /**
     * Sends a list of operations in a single request, so several fields can change in one round
     * trip.
     */
    @PATCH("api/Member/v1/{myWelveNexNumber}")
    fun patchMember(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Body body: List<Patch>
    ): Single<ResponseBody>

    /**
     * Each entry mirrors the op, path and value triple of a JSON Patch operation. Because value is
     * a String, any non-text field is sent as text.
     */
    data class Patch(
        val value: String,
        val path: String,
        val op: String
    )
    /**
     * The activation flag is a String query parameter, not a Boolean, so the caller chooses its
     * exact text form.
     */
    @PUT("api/Member/v1/{myWelveNexNumber}/coupon/{couponKey}")
    fun putWelveNexMemberCouponObservable(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Path("couponKey") couponKey: String,
        @Query("isActivatedByUser") isActivatedByUser: String): Single<ResponseBody>

    @GET("api/Member/v1/{myWelveNexNumber}/challenges")
    fun getChallenges(
        @Path("myWelveNexNumber") welveNexNumber: String
    ): Single<GetMemberChallengesResponse>

    @DELETE("api/Member/v1/{myWelveNexNumber}/paymentToken/{paymentTokenKey}")
    fun deletePaymentCard(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Path("paymentTokenKey") paymentTokenKey: String): Single<ResponseBody>

    /**
     * Reuses the request body type declared in TopUpAPI, so changing that class changes what this
     * call sends.
     */
    @PUT("api/Member/v1/{myWelveNexNumber}/paymentToken/{paymentTokenKey}")
    fun putPaymentCardAsPreferred(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Path("paymentTokenKey") paymentTokenKey: String,
        @Body body: TopUpAPI.PutPreferredCardRequest
    ): Single<ResponseBody>

    /**
     * The redemption code travels in the URL path, not in a body, and Retrofit URL-encodes it.
     */
    @POST("api/Member/v1/{myWelveNexNumber}/redemptioncode/{redemptionCodeKey}")
    fun postRedemptionCode(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Path("redemptionCodeKey") code: String): Single<RedemptionResponse>

    /**
     * Sends a POST with no body. The transaction key in the path selects the payment to refund.
     */
    @POST("api/Member/v1/{myWelveNexNumber}/paymenttransaction/{paymentTransactionKey}/refund")
    fun refundDirectPayment(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Path("paymentTransactionKey") paymentTransactionKey: String
    ): Single<ResponseBody>

    @GET("api/Member/v1/{myWelveNexNumber}/feature")
    fun getFeatureEnabledList(
        @Path("myWelveNexNumber") welveNexNumber: String
    ): Single<ListFeatureResponse>

    /**
     * Returns a typed StudentResponse rather than a raw body, so a rejection can come back as
     * success false with a list of errors instead of as a failed Single.
     */
    @POST("api/Member/v1/{myWelveNexNumber}/studentregistration")
    fun registerAsStudent(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Body body: StudentInput
    ): Single<StudentResponse>

    /**
     * The property is a var with that exact casing, and the converter uses it as the JSON key
     * name.
     */
    data class StudentInput(var socialsecurityNumber: String)
    data class StudentResponse(var success: Boolean, val errors: List<StudentErrors>)
    data class StudentErrors(var message: String, var code: Int)

    /**
     * Uses the same path as registerAsStudent; only the HTTP verb differs.
     */
    @DELETE("api/Member/v1/{myWelveNexNumber}/studentregistration")
    fun deregisterStudent(
        @Path("myWelveNexNumber") welveNexNumber: String
    ): Single<ResponseBody>

    @GET("api/Member/v1/{myWelveNexNumber}/giftedsubscription")
    fun getGiftedSubscriptions(
        @Path("myWelveNexNumber") welveNexNumber: String
    ): Single<GetGiftedSubscriptionsResponse>

    /**
     * Sends a POST to a claim sub-resource with no body. The gifted subscription key comes from
     * the list that getGiftedSubscriptions returns.
     */
    @POST("api/Member/v1/{myWelveNexNumber}/giftedsubscription/{giftedSubscriptionKey}/claim")
    fun claimGiftedSubscription(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Path("giftedSubscriptionKey") giftedSubscriptionKey: String
    ): Single<ResponseBody>

    @GET("api/Member/v1/{myWelveNexNumber}/message")
    fun getListInAppMessages(
        @Path("myWelveNexNumber") welveNexNumber: String
    ): Single<ListInAppMessagesResponse>

    /**
     * Uses the same route as deleteInAppMessage; GET fetches the message and DELETE removes it.
     */
    @GET("api/Member/v1/{myWelveNexNumber}/message/{inAppMessageKey}")
    fun getInAppMessage(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Path("inAppMessageKey") inAppMessageKey: String
    ): Single<GetInAppMessageResponse>

    @DELETE("api/Member/v1/{myWelveNexNumber}/message/{inAppMessageKey}")
    fun deleteInAppMessage(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Path("inAppMessageKey") inAppMessageKey: String
    ): Single<ResponseBody>

    /**
     * Sends the launch details as a JSON body. The reply is an unparsed ResponseBody.
     */
    @POST("api/Member/v1/{myWelveNexNumber}/applaunchedbyurl")
    fun postAppLaunchUrl(
        @Path("myWelveNexNumber") welveNexNumber: String,
        @Body body: CreateAppLaunchedByUrlRequest
    ): Single<ResponseBody>
}
