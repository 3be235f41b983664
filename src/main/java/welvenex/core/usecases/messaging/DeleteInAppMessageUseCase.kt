/*
 * Wraps one member API call that deletes a single in-app message, with the member number and
 * message key fixed at construction.
 */
package welvenex.core.usecases.messaging

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteInAppMessageUseCase(
    private val memberNumber: String,
    private val inAppMessageKey: String
) : SingleUseCase<ResponseBody>(), KoinComponent {
    /**
     * Resolved lazily through Koin on first access, so a MemberAPI binding must exist before
     * createSingle runs.
     */
    private val memberAPI: MemberAPI by inject()
    override fun createSingle(): Single<ResponseBody> {
        return memberAPI.deleteInAppMessage(memberNumber, inAppMessageKey)
    }
}
