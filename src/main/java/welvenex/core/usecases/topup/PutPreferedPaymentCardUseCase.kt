/*
 * Updates a member's payment card name and preferred flag through the member API, returning the
 * raw response body.
 */
package welvenex.core.usecases.topup

import welvenex.api.beproud.MemberAPI
import welvenex.api.beproud.TopUpAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.component.inject

class PutPreferedPaymentCardUseCase(
        private val member: String,
        private val paymentToken: String,
        private val name: String,
        private val preferred:Boolean
) : SingleUseCase<ResponseBody>() {

    private val memberAPI: MemberAPI by inject()

    override fun createSingle(): Single<ResponseBody> {
        // Name and flag share one request object, defined on TopUpAPI though sent via MemberAPI.
        return memberAPI.putPaymentCardAsPreferred(member, paymentToken,TopUpAPI.PutPreferredCardRequest(name, preferred))
    }
}
