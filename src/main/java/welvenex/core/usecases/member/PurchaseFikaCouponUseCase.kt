package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import org.koin.core.component.inject

/**
 * Purchase fika coupon
 * @param memberNumber beProud member number
 * [ExchangeFikaCoupon] returned with the couponKey and punches used.
 */
class PurchaseFikaCouponUseCase(
    private val memberNumber: String,
    private val countryCode: String,
    private val couponKey: String
) : SingleUseCase<ExchangeFikaCoupon>() {

    /**
     * Resolved through Koin on first use, so the API module must be loaded before createSingle
     * runs.
     */
    private val memberAPI: MemberAPI by inject()

    override fun createSingle(): Single<ExchangeFikaCoupon> {
        // Country code goes before member number here, unlike the constructor order; swapping them
        // sends the wrong path values.
        return memberAPI.purchaseCoupon(
            countryCode,
            memberNumber,
            MemberAPI.PurchaseCouponRequest(couponKey)
        ).map { it.toModel() }
    }
}
