package welvenex.core.model

/**
 * @property allowFacebookTracking Whether or not tracking through Facebook is allowed. This is a
 *                                 nullable attribute; null means the user has not yet chosen
 *                                 true or false.
 * @property allowGoogleAnalyticsTracking Whether or not tracking through Google Analytics is
 *                                        allowed. This is a nullable attribute; null means the
 *                                        user has not yet chosen true or false.
 * @property hasNotBeenAskedAboutCookies Whether or not the user has yet to be asked about the
 *                                       cookies tracker. True if either Facebook or Google
 *                                       Analytics tracking is null.
 */
data class MemberModel(
    val myWelveNexNumber: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val dateOfBirth: String = "",
    val phoneNumber: String = "",
    val email: String = "",
    val homeCountryCode: String = "",
    val memberStatusKey: String = "",
    val studentUntil: String = "",
    val created: String = "",
    val allowMarketingSms: Boolean = false,
    val allowMarketingPush: Boolean = false,
    val allowMarketingEmail: Boolean = false,
    val allowPositionTracking: Boolean = false,
    val allowFacebookTracking: Boolean?,
    val allowGoogleAnalyticsTracking: Boolean?,
    val staff: Boolean = false,
    val student: Boolean = false,
    val isDeleted: Boolean = false,
    val coffeeCardDiscount: CoffeeCardDiscountModel = CoffeeCardDiscountModel(),
    val balance: BalanceModel = BalanceModel(),
    val punchCard: PunchCardModel = PunchCardModel(),
    val coupons: List<CouponModel> = ArrayList(),
    val paymentTokens: List<PaymentTokenModel> = ArrayList(),
    val completedPunchCards: Int = 0,
    val vip: Boolean = false,
    val pinCode: String = "",
    val fikaPoints: Int = 0,
    val isFikaFeatureEnabled: Boolean
) {
    /**
     * Only the non-blank names are used, so no stray space is left when one is missing. Example:
     * "Anna" and "" gives "Anna". When both names are blank the result is "", not a placeholder.
     */
    val displayName: String
        get() = when {
            // isNotBlank treats whitespace-only names as missing. Non-blank names are joined as
            // they stand, without trimming, so "Anna " and "Berg" gives "Anna  Berg".
            firstName.isNotBlank() && lastName.isNotBlank() -> "$firstName $lastName"
            firstName.isNotBlank() -> firstName
            lastName.isNotBlank() -> lastName
            else -> ""
        }

    /**
     * Null on either flag counts as not yet asked, so one answered flag is not enough: both must
     * be non-null before this turns false. The two flags have no default values, so every caller
     * must pass them, even as null.
     */
    val hasNotBeenAskedAboutCookies: Boolean
        get() = allowFacebookTracking == null || allowGoogleAnalyticsTracking == null
}

val PaymentTokenModel.isNotPreferred get() = !preferred

fun PaymentTokenModel.getSimplifiedCardIssuer(): String {
    // Case-insensitive match; "visa" is tested first, so an issuer containing both names becomes
    // "Visa".
    return when {
        cardIssuer.contains("visa", true) -> "Visa"
        cardIssuer.contains("mastercard", true) -> "MasterCard"
        else -> cardIssuer
    }
}

@get:JvmName("simplifiedCardIssuer")
val PaymentTokenModel.simplifiedCardIssuer get() = getSimplifiedCardIssuer()
