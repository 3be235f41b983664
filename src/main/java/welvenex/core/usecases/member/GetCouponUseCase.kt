/*
 * Loads one coupon for a member by key and converts the API coupon, including its nested type,
 * into CouponModel, replacing nulls with empty strings, zero or false.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.core.model.CouponModel
import welvenex.core.model.CouponTypeModel
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetCouponUseCase(private var member: String, private var couponKey: String) : SingleUseCase<CouponModel>(), KoinComponent {

    private val memberApi: MemberAPI by inject()

    override fun createSingle(): Single<CouponModel> {
        // An API error skips the map and reaches the subscriber unchanged.
        return memberApi.getCoupon(member, couponKey).map { it.toModel() }
    }

    /**
     * Arguments are positional, so their order must match CouponModel's constructor;
     * activatedByUser and validTo pass through without a default.
     */
    private fun MemberAPI.Coupon.toModel(): CouponModel {
        return CouponModel(
            couponKey ?: "",
            responseArticleNumber ?: 0,
            campaignNumber ?: 0,
            activatedByUser,
            isActivatedByUser ?: false,
            expiresSoon ?: false,
            created ?: "",
            redeemed ?: false,
            unlocked ?: false,
            validFrom ?: "",
            validTo,
            couponDaysOfValidity ?: 0,
            descriptionText ?: "",
            headingText ?: "",
            longDescriptionText ?: "",
            subHeadingText ?: "",
            imageListUrl ?: "",
            imageUrl ?: "",
            couponSortIndex ?: 0,
            sortOrderPriority ?: 0,
            couponType?.toModel() ?: CouponTypeModel("", "", "")
        )
    }

    /**
     * Each missing field becomes an empty string; when the type object itself is missing, the
     * caller above substitutes a CouponTypeModel with three empty strings.
     */
    private fun MemberAPI.CouponType.toModel(): CouponTypeModel {
        return CouponTypeModel(
            couponTypeKey ?: "",
            name ?: "",
            description ?: ""
        )
    }
}
