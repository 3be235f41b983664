/*
 * Wraps one registration API call as a SingleUseCase: createSingle passes memberRegistrationId and
 * a request body built from pow, and returns the API's Single of the raw ResponseBody unchanged.
 */
package welvenex.core.usecases.register

import welvenex.api.beproud.RegistrationAPI
import welvenex.api.beproud.models.RequestVerificationCodeRequest
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RequestSmsUseCase(
    private val memberRegistrationId: String,
    private val pow: String
) : SingleUseCase<ResponseBody>(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, so a RegistrationAPI binding must exist before
     * createSingle runs.
     */
    private val registrationApi: RegistrationAPI by inject()

    override fun createSingle(): Single<ResponseBody> {
        return registrationApi.requestSMSObserverable(memberRegistrationId, RequestVerificationCodeRequest(pow))
    }

}
