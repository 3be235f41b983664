/*
 * Wraps the verification API call as a SingleUseCase emitting a String; the constructor captures
 * the registration id and code, and createSingle sends them and reduces the reply to one field.
 */
package welvenex.core.usecases.register

import welvenex.api.beproud.RegistrationAPI
import welvenex.api.beproud.models.VerificationRequest
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RequestVerifyUseCase(
    private val memberRegistrationId: String,
    private val verificationCode: String
) : SingleUseCase<String>(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, so a RegistrationAPI binding must exist before
     * createSingle runs.
     */
    private val registrationApi: RegistrationAPI by inject()

    override fun createSingle(): Single<String> {
        // Submits the SMS code for this memberRegistrationId; the Single emits only the
        // myWelveNexNumber from the reply.
        return registrationApi.verifySMSObserverable(memberRegistrationId, VerificationRequest(verificationCode))
            .map {
                // An error from the API Single skips this map and reaches the subscriber as is.
                it.myWelveNexNumber
            }
    }
}
