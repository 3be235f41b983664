/*
 * Use case that sends a member's acceptance of the terms and conditions, returning the API's
 * `Single` of the raw response body as the use case result.
 */
package welvenex.core.usecases.register

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AcceptTermsUseCase(
        private var member: String
) : SingleUseCase<ResponseBody>(), KoinComponent {


    /**
     * Resolved lazily through Koin on first access, so a `MemberAPI` definition must be registered
     * before `createSingle` runs.
     */
    private val memberApi by inject<MemberAPI>()

    override fun createSingle(): Single<ResponseBody> {
        return memberApi.acceptTermsAndConditionsObservarable(member)
    }

}
