/*
 * Updates a member's coupon through an injected member API and returns the raw response body as a
 * Single.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateCouponUseCase(
    private var member: String,
    private var couponKey: String,
    private var isActivatedByUser: String) : SingleUseCase<ResponseBody>(), KoinComponent {

    private val memberApi: MemberAPI by inject()

    override fun createSingle(): Single<ResponseBody> {
        // All three arguments are forwarded unchanged, so isActivatedByUser must already be in the
        // string form the API expects.
        return memberApi.putWelveNexMemberCouponObservable(member, couponKey, isActivatedByUser)
    }
}
