/*
 * Sends a deregistration request for the given member string and returns the raw response body
 * unmapped, with the API injected through Koin.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeregisterStudentUseCase(private var member: String) : SingleUseCase<ResponseBody>(), KoinComponent {

    private val memberApi: MemberAPI by inject()

    override fun createSingle(): Single<ResponseBody> {
        return memberApi.deregisterStudent(member)
    }
}
