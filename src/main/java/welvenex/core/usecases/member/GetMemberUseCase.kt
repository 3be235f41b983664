/*
 * Fetches one member through the injected member API and turns the response into a MemberModel
 * with no null strings. createSingle maps the single's response through the private toModel
 * extensions. These fill most missing strings with blanks, missing numbers with 0 and missing
 * nested objects with default models or empty lists. Only the payment token mapper is public, so
 * other code can reuse it.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.core.model.BalanceModel
import welvenex.core.model.CoffeeCardDiscountModel
import welvenex.core.model.CouponModel
import welvenex.core.model.CouponTypeModel
import welvenex.core.model.MemberModel
import welvenex.core.model.PaymentTokenModel
import welvenex.core.model.PunchCardModel
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the member identifier given at construction and passes it unchanged to the API on each
 * createSingle call.
 */
class GetMemberUseCase(
    private var member: String
) : SingleUseCase<MemberModel>(),
    KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so a MemberAPI binding must be registered before
     * createSingle runs.
     */
    private val memberApi: MemberAPI by inject()

    override fun createSingle(): Single<MemberModel> =
        memberApi.getWelveNexMemberObservable(member).map { it.toModel() }
}

/**
 * Fika data is reduced to two fields. When fikaClub is present, the feature flag is true and
 * points fall back to 0 if absent. When fikaClub is null, the flag is false and points are 0.
 * Nullable lists become empty mutable lists rather than null.
 */
private fun MemberAPI.MemberResponse.toModel() =
    MemberModel(
        myWelveNexNumber = myWelveNexNumber ?: "",
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        dateOfBirth = dateOfBirth ?: "",
        phoneNumber = phoneNumber ?: "",
        email = email ?: "",
        homeCountryCode = homeCountryCode ?: "",
        memberStatusKey = memberStatusKey ?: "",
        studentUntil = studentUntil ?: "",
        created = created ?: "",
        allowMarketingSms = allowMarketingSms,
        allowMarketingPush = allowMarketingPush,
        allowMarketingEmail = allowMarketingEmail,
        allowPositionTracking = allowPositionTracking,
        allowFacebookTracking = allowFacebookTracking,
        allowGoogleAnalyticsTracking = allowGoogleAnalyticsTracking,
        staff = staff,
        student = student,
        isDeleted = isDeleted,
        coffeeCardDiscount = coffeeCardDiscount?.toModel() ?: CoffeeCardDiscountModel(),
        balance = balance?.toModel() ?: BalanceModel(),
        punchCard = punchCard?.toModel() ?: PunchCardModel(),
        coupons = coupons?.map { it.toModel() } ?: mutableListOf(),
        paymentTokens = paymentTokens?.map { it.toModel() } ?: mutableListOf(),
        completedPunchCards = completedPunchCards,
        vip = vip,
        pinCode = pinCode ?: "",
        fikaPoints = fikaClub?.fikaPoints ?: 0,
        isFikaFeatureEnabled = fikaClub != null
    )

private fun MemberAPI.CoffeeCardDiscount.toModel() =
    CoffeeCardDiscountModel(eatIn = eatIn, takeAway = takeAway, remarks = remarks)

/**
 * Unlike the other fields, activatedByUser and validTo are passed through without a default; a
 * missing coupon type becomes a CouponTypeModel of three empty strings.
 */
private fun MemberAPI.Coupon.toModel() =
    CouponModel(
        couponKey = couponKey ?: "",
        responseArticleNumber = responseArticleNumber ?: 0,
        campaignNumber = campaignNumber ?: 0,
        activatedByUser = activatedByUser,
        isActivatedByUser = isActivatedByUser ?: false,
        expiresSoon = expiresSoon ?: false,
        created = created ?: "",
        redeemed = redeemed ?: false,
        unlocked = unlocked ?: false,
        validFrom = validFrom ?: "",
        validTo = validTo,
        couponDaysOfValidity = couponDaysOfValidity ?: 0,
        descriptionText = descriptionText ?: "",
        headingText = headingText ?: "",
        longDescriptionText = longDescriptionText ?: "",
        subHeadingText = subHeadingText ?: "",
        imageListUrl = imageListUrl ?: "",
        imageUrl = imageUrl ?: "",
        couponSortIndex = couponSortIndex ?: 0,
        sortOrderPriority = sortOrderPriority ?: 0,
        couponType = couponType?.toModel() ?: CouponTypeModel("", "", "")
    )

// A blank country code falls back to "SE"
private fun MemberAPI.Balance.toModel() =
    BalanceModel(amount = amount, currency = currency, countryCode = if (countryCode.isNotBlank()) countryCode else "SE")

private fun MemberAPI.PunchCard.toModel() =
    PunchCardModel(punches = punches, limit = limit)

private fun MemberAPI.CouponType.toModel() =
    CouponTypeModel(couponTypeKey = couponTypeKey ?: "", name = name ?: "", description = description ?: "")

/**
 * Public, unlike the other mappers here; a missing preferred flag reads as false, and every
 * missing string becomes empty.
 */
fun MemberAPI.PaymentToken.toModel() =
    PaymentTokenModel(
        tokenKey = tokenKey ?: "",
        registered = registered ?: "",
        deRegistered = deRegistered ?: "",
        cardExpirationDate = cardExpirationDate ?: "",
        cardNumberMasked = cardNumberMasked ?: "",
        cardIssuer = cardIssuer ?: "",
        name = name ?: "",
        preferred = preferred ?: false
    )
