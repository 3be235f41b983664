/*
 * Asks the member API to claim a gifted subscription for the given member number using the gift
 * key. It returns the raw response body as a Single, with MemberAPI resolved lazily through Koin.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PostClaimGiftedSubscriptionUseCase(
    private val memberNumber: String,
    private val giftedSubscriptionKey: String
) : SingleUseCase<ResponseBody>(), KoinComponent {

    private val memberAPI: MemberAPI by inject()

    override fun createSingle(): Single<ResponseBody> {
        return memberAPI.claimGiftedSubscription(
            memberNumber,
            giftedSubscriptionKey,
        )
    }
}
