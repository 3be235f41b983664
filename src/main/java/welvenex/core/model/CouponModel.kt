/*
 * Holds one coupon's data: identifiers, validity dates kept as strings, display texts, image URLs,
 * sort fields and its nested coupon type.
 */
package welvenex.core.model

/**
 * Only isActivatedByUser and expiresSoon are var, so just those two flags can change on an
 * existing instance.
 */
data class CouponModel(
    val couponKey: String,
    val responseArticleNumber: Int,
    val campaignNumber: Int,
    val activatedByUser: String?,
    var isActivatedByUser: Boolean,
    var expiresSoon: Boolean,
    val created: String,
    val redeemed: Boolean,
    val unlocked: Boolean,
    val validFrom: String,
    val validTo: String?,
    val couponDaysOfValidity: Int?,
    val descriptionText: String?,
    val headingText: String?,
    val longDescriptionText: String,
    val subHeadingText: String,
    val imageListUrl: String,
    val imageUrl: String,
    val couponSortIndex: Int,
    val sortOrderPriority: Int,
    val couponType: CouponTypeModel
)
