/*
 * Use case that asks the member API whether the member identified by a registration id and auth
 * string must accept the latest terms, emitting a Boolean.
 */
package welvenex.core.usecases.register

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NeedToVerifyTermsUseCase(
        private val memberRegistrationId: String,
        private val authString: String
) : SingleUseCase<Boolean>(), KoinComponent {


    private val memberApi by inject<MemberAPI>()

    override fun createSingle(): Single<Boolean> {
        // Both constructor values are forwarded unchanged; the Boolean comes directly from the
        // API.
        return memberApi.needToAcceptLatestTermsAndConditionsObservable(memberRegistrationId, authString)
    }

}
