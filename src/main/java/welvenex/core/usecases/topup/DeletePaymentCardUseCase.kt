/*
 * Removes a member's stored payment card by forwarding both constructor values to the member API,
 * emitting its raw response body.
 */
package welvenex.core.usecases.topup

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.component.inject

class DeletePaymentCardUseCase(
        private val member: String,
        private val paymentToken: String
) : SingleUseCase<ResponseBody>() {

    private val memberAPI: MemberAPI by inject()

    /**
     * This method neither maps the result nor wraps errors from the call.
     */
    override fun createSingle(): Single<ResponseBody> {
        return memberAPI.deletePaymentCard(member, paymentToken)
    }
}
